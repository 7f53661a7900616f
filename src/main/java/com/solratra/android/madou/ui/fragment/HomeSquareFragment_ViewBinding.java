/*
 * Binds the square fragment's list, refresh layout, floating add button and error layout from an
 * inflated view by resource id into the fragment's fields. A click on the error layout shows
 * loading and refreshes from the first page. unbind undoes all of this and throws if called twice.
 */
package com.solratra.android.madou.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solratra.android.madou.R;

public class HomeSquareFragment_ViewBinding implements Unbinder {
  public HomeSquareFragment target;

  public View viewLayoutError;

  public HomeSquareFragment_ViewBinding(final HomeSquareFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.article_recycler, "field 'mRecyclerView'"), R.id.article_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'"), R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mFloatAdd = Utils.castView(Utils.findRequiredView(source, R.id.float_add, "field 'mFloatAdd'"), R.id.float_add, "field 'mFloatAdd'", FloatingActionButton.class);
    // The same view is both the mLayoutError field and the click target, so it is looked up once.
    view = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError' and method 'onReTry'");
    target.mLayoutError = Utils.castView(view, R.id.layout_error, "field 'mLayoutError'", ViewGroup.class);
    // The error view is kept so unbind can detach its listener after the fragment's field is
    // cleared.
    viewLayoutError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Inlined onReTry(): show loading and reload the first page
        target.showLoading(true);
        // Unlike the home screen, only the item list is reloaded here, starting again from the
        // initial page.
        target.presenter.refreshItems(HomeSquareFragment.INITIAL_PAGE);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSquareFragment target = this.target;
    // Nulling the target first means any later unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mFloatAdd = null;
    target.mLayoutError = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    viewLayoutError.setOnClickListener(null);
    viewLayoutError = null;
  }
}
