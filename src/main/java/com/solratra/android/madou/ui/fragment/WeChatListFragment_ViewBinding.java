/*
 * Fills the fragment's three view fields from the inflated layout and makes a click on the error
 * view reload the first page of the fragment's account. unbind clears the fields and the listener,
 * and a second call throws.
 */
package com.solratra.android.madou.ui.fragment;

import app.presenter.page.WeChatListPresenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solratra.android.madou.R;

/**
 * Binds the list's views and wires the error view to reload the account's first page.
 */
public class WeChatListFragment_ViewBinding implements Unbinder {
  public WeChatListFragment fragment;

  public View layoutErrorView;

  public WeChatListFragment_ViewBinding(final WeChatListFragment fragment, View view) {
    this.fragment = fragment;

    fragment.mSmartRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.normal_view, "field 'mSmartRefreshLayout'"), R.id.normal_view,
            "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    fragment.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.wechat_list_recycler_view, "field 'mRecyclerView'"),
            R.id.wechat_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView fails with the given description if the layout has no view with this id.
    View errorView = Utils.findRequiredView(view, R.id.layout_error, "field 'mLayoutError' and method 'onRetry'");
    fragment.mLayoutError = Utils.castView(errorView, R.id.layout_error, "field 'mLayoutError'", ViewGroup.class);
    // Kept so that unbind can remove the listener after the fragment field is cleared.
    layoutErrorView = errorView;
    // The debouncing listener filters out rapid repeated taps on the error view.
    errorView.setOnClickListener(new DebouncingOnClickListener() {
      // Reads presenter and accountId when the click happens, so it uses the account that initData
      // settled on.
      @Override
      public void doClick(View v) {
        ((WeChatListPresenter) fragment.presenter).refreshPage(fragment.accountId, WeChatListFragment.INITIAL_PAGE);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatListFragment fragment = this.fragment;
    // fragment is null after the first unbind, so a repeat call ends here.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mSmartRefreshLayout = null;
    fragment.mRecyclerView = null;
    fragment.mLayoutError = null;

    layoutErrorView.setOnClickListener(null);
    layoutErrorView = null;
  }
}
