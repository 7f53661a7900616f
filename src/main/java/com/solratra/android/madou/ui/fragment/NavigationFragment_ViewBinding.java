/*
 * Binds NavigationFragment to its layout. The vertical tab layout, content container, divider,
 * recycler view and error layout are looked up by id and written into the fragment's fields. The
 * error layout also gets a click listener that retries loading. That view is kept in
 * layoutErrorView so unbind() can remove the listener. unbind() clears everything and throws if
 * called twice.
 */
package com.solratra.android.madou.ui.fragment;

import app.catalog.NaviPresenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solratra.android.madou.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class NavigationFragment_ViewBinding implements Unbinder {
  public NavigationFragment target;

  public View layoutErrorView;

  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    View view;
    target.mVerticalTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.navigation_tab_layout, "field 'mVerticalTabLayout'"), R.id.navigation_tab_layout, "field 'mVerticalTabLayout'", VerticalTabLayout.class);
    target.mViewGroup = Utils.castView(Utils.findRequiredView(source, R.id.normal_view, "field 'mViewGroup'"), R.id.normal_view, "field 'mViewGroup'", LinearLayout.class);
    // The divider is stored as a plain View, so no type check is done for it.
    target.mDivider = Utils.findRequiredView(source, R.id.navigation_divider, "field 'mDivider'");
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.navigation_recyclerview, "field 'mRecyclerView'"), R.id.navigation_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError' and method 'onReTry'");
    target.mLayoutError = Utils.castView(view, R.id.layout_error, "field 'mLayoutError'", ViewGroup.class);
    layoutErrorView = view;
    // A debounced tap on the error layout starts one reload, even on a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The loading view is shown before reloading so the error layout is replaced while the
        // request runs; this assumes the presenter is an NaviPresenter, otherwise the cast
        // throws.
        target.showLoadingView(true);
        target.presenter.loadNavi();
      }
    });
  }

  /**
   * Nulls target first, so a second call throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalTabLayout = null;
    target.mViewGroup = null;
    target.mDivider = null;
    target.mRecyclerView = null;
    target.mLayoutError = null;

    layoutErrorView.setOnClickListener(null);
    layoutErrorView = null;
  }
}
