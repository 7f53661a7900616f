/*
 * Fills MeShareActivity's four bound view fields from a source view and sets them back to null on
 * unbind.
 */
package com.solratra.android.madou.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solratra.android.madou.Custom.loading.LoadingView;
import com.solratra.android.madou.R;

public class MeShareActivity_ViewBinding implements Unbinder {
  public MeShareActivity target;

  /**
   * Each lookup goes through findRequiredView and castView, so a missing id or a view of the wrong
   * class throws during construction, with the field name in the message.
   */
  public MeShareActivity_ViewBinding(MeShareActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.article_recycler, "field 'mRecyclerView'"), R.id.article_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'"), R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.meshare_toolbar, "field 'mToolbar'"), R.id.meshare_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLoadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"), R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy of target so the fields can still be cleared after this.target is set
    // to null.
    MeShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above and throws
    // IllegalStateException.
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mToolbar = null;
    target.mLoadingView = null;
  }
}
