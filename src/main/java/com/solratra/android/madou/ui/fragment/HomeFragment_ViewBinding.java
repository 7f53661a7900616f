/*
 * Finds the home fragment's views in an inflated layout by resource id, casts each to its expected
 * type and stores it in the fragment's fields. It also makes the error layout retry on click:
 * loading is shown, then banners and the first page of articles are reloaded. The constructor
 * needs the layout already inflated. unbind clears what the constructor set and may run once only.
 */
package com.solratra.android.madou.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.solratra.android.madou.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View viewLayoutError;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView fail at once if an id is missing or the view has another
    // class, so layout mismatches show up at bind time rather than as a null field later.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.article_recycler, "field 'mRecyclerView'"), R.id.article_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'"), R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nest_scroll, "field 'mNestedScrollView'"), R.id.nest_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.home_toolbar, "field 'mToolbar'"), R.id.home_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTwoLevelHeader = Utils.castView(Utils.findRequiredView(source, R.id.second_header, "field 'mTwoLevelHeader'"), R.id.second_header, "field 'mTwoLevelHeader'", TwoLevelHeader.class);
    target.mSecondFloor = Utils.castView(Utils.findRequiredView(source, R.id.second_floor_content, "field 'mSecondFloor'"), R.id.second_floor_content, "field 'mSecondFloor'", FrameLayout.class);
    // One lookup serves both the field and the click handler, which is why the description string
    // names both for any error message.
    view = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError' and method 'onReTry'");
    target.mLayoutError = Utils.castView(view, R.id.layout_error, "field 'mLayoutError'", ViewGroup.class);
    // The error view is kept here because unbind clears the fragment's field and would otherwise
    // have no way to detach the listener.
    viewLayoutError = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Inlined onReTry(): show loading and reload the data
        target.showLoading(true);
        // Banners and articles are both reloaded because the error layout stands in for the whole
        // screen, not just the list.
        target.presenter.loadBanners();
        target.presenter.loadArticles(HomeFragment.INITIAL_PAGE);
      }
    });
    target.mNormalView = Utils.castView(Utils.findRequiredView(source, R.id.normal_view, "field 'mNormalView'"), R.id.normal_view, "field 'mNormalView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds the target already nulled and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mNestedScrollView = null;
    target.mToolbar = null;
    target.mTwoLevelHeader = null;
    target.mSecondFloor = null;
    target.mLayoutError = null;
    target.mNormalView = null;

    // Removing the listener releases the anonymous class's hold on the fragment.
    viewLayoutError.setOnClickListener(null);
    viewLayoutError = null;
  }
}
