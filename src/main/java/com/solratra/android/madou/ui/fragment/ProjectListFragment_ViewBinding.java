/*
 * Binds a ProjectListFragment's views from its inflated layout and turns the error layout into a
 * retry button. The constructor looks up each required view by id, casts it to the field's type
 * and stores it in the fragment. It keeps the error view so that unbind can detach its click
 * listener. unbind clears everything and may run only once per binding.
 */
package com.solratra.android.madou.ui.fragment;

import app.ui.items.ProjectListPresenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solratra.android.madou.R;

public class ProjectListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public ProjectListFragment fragment;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  public View layoutErrorView;

  public ProjectListFragment_ViewBinding(final ProjectListFragment fragment, View view) {
    this.fragment = fragment;

    // findRequiredView fails with the quoted description if the layout lacks the id, so a layout
    // change surfaces here rather than as a later null.
    fragment.mSmartRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.normal_view, "field 'mSmartRefreshLayout'"), R.id.normal_view,
            "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    fragment.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.project_list_recycler_view, "field 'mRecyclerView'"),
            R.id.project_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View errorView = Utils.findRequiredView(view, R.id.layout_error, "field 'mLayoutError' and method 'onRetry'");
    fragment.mLayoutError = Utils
            .castView(errorView, R.id.layout_error, "field 'mLayoutError'", ViewGroup.class);
    layoutErrorView = errorView;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so rapid taps do not start several reloads.
    errorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Retry shows the loading state first, then reloads page 1 of the fragment's
        // category.
        fragment.showLoading(true);
        ((ProjectListPresenter) fragment.presenter).loadPage(ProjectListFragment.INITIAL_PAGE, fragment.cid);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectListFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the views, so a second call hits the check above and throws.
    this.fragment = null;

    fragment.mSmartRefreshLayout = null;
    fragment.mRecyclerView = null;
    fragment.mLayoutError = null;

    layoutErrorView.setOnClickListener(null);
    layoutErrorView = null;
  }
}
