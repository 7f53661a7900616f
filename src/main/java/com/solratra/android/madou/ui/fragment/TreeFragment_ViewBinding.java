/*
 * Binds a TreeFragment's tab layout, content container, divider, recycler view and error layout
 * from the inflated view. Tapping the error layout shows loading and asks the presenter to load
 * the tree again. The constructor fills the fragment's fields and keeps the error view. unbind
 * nulls those fields and removes the listener, and it throws if the bindings were already cleared.
 */
package com.solratra.android.madou.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solratra.android.madou.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class TreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which relies on this to reject a repeat
   * call.
   */
  public TreeFragment fragment;

  /**
   * Kept separately from fragment.mLayoutError so that unbind can still reach the view after it
   * nulls the fragment's fields.
   */
  public View layoutErrorView;

  public TreeFragment_ViewBinding(final TreeFragment fragment, View view) {
    this.fragment = fragment;

    // castView checks the found view against the given class and reports the description if the
    // layout holds a different widget type.
    fragment.mVerticalTabLayout = Utils.castView(Utils.findRequiredView(view, R.id.navigation_tab_layout, "field 'mVerticalTabLayout'"),
            R.id.navigation_tab_layout, "field 'mVerticalTabLayout'", VerticalTabLayout.class);
    fragment.mViewGroup = Utils.castView(Utils.findRequiredView(view, R.id.normal_view, "field 'mViewGroup'"), R.id.normal_view,
            "field 'mViewGroup'", LinearLayout.class);
    // The divider is stored as a plain View, so no cast is needed.
    fragment.mDivider = Utils.findRequiredView(view, R.id.navigation_divider, "field 'mDivider'");
    fragment.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.navigation_recyclerview, "field 'mRecyclerView'"),
            R.id.navigation_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both the field and the retry method because this one lookup serves
    // both bindings.
    View errorView = Utils.findRequiredView(view, R.id.layout_error, "field 'mLayoutError' and method 'onReTry'");
    fragment.mLayoutError = Utils
            .castView(errorView, R.id.layout_error, "field 'mLayoutError'", ViewGroup.class);
    layoutErrorView = errorView;
    errorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The loading state is shown before loadTree() so the view reflects the retry while the
        // request is pending.
        fragment.showLoading(true);
        fragment.presenter.loadTree();
      }
    });
  }

  @Override
  public void unbind() {
    TreeFragment fragment = this.fragment;
    // Guards against a double unbind, which would otherwise fail later on a null layoutErrorView.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mVerticalTabLayout = null;
    fragment.mViewGroup = null;
    fragment.mDivider = null;
    fragment.mRecyclerView = null;
    fragment.mLayoutError = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    layoutErrorView.setOnClickListener(null);
    layoutErrorView = null;
  }
}
