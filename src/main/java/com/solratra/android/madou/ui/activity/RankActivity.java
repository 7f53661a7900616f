/*
 * Shows the coin ranking through load-more only; pull-to-refresh is turned off. Pages are asked
 * for by number from nextPage, starting at 1, and the presenter answers through onPageLoaded or
 * showLoadFailed. An empty page marks the end of the list. Of the many list callbacks this screen
 * must implement, only the paging and loading ones do anything.
 */
package com.solratra.android.madou.ui.activity;

import a.k.a.a.d.base.BaseActivity;
import a.k.a.a.d.presenter.Presenter;
import app.client.android.core.entity.item.CollectItem;
import app.contract.list.ListPageView;
import app.entity.collect.CollectResult;
import app.ui.AppUtils;
import app.ui.list.RankPresenter;
import app.util.android.common.ToastUtil;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.solratra.android.madou.Custom.loading.LoadingView;
import com.solratra.android.madou.R;
import com.solratra.android.madou.adapter.RankAdapter;

import java.util.List;

/**
 * The coin ranking, loaded page by page (the first page is 1), above it the user's own rank and
 * coins as the me tab passed them ("rank", "countcoin").
 */
public class RankActivity extends BaseActivity implements ListPageView, OnLoadMoreListener {

    public Toolbar mToolbar;
    public TextView mMine;
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public LoadingView mLoading;
    public RankAdapter mAdapter = new RankAdapter();
    /**
     * The next page to ask for; it advances only after a non-empty page arrives, so a failed load
     * asks for the same page again.
     */
    public int nextPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.account_rank;
    }

    @Override
    public Presenter createPresenter() {
        return new RankPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar = findViewById(R.id.account_rank_toolbar);
        mMine = findViewById(R.id.account_rank_mine);
        mRefreshLayout = findViewById(R.id.account_rank_refresh);
        mRecyclerView = findViewById(R.id.account_rank_list);
        mLoading = findViewById(R.id.account_rank_loading);

        getWindow().setStatusBarColor(AppUtils.getThemeColor(this));
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        mToolbar.setTitle(R.string.account_rank_title);
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both values are read as string extras and joined into the text; a missing extra appears
        // as "null".
        mMine.setText("我的排名 " + getIntent().getStringExtra("rank") + "  积分 " + getIntent().getStringExtra("countcoin"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Refresh is turned off, so the only way to fetch data is loading more at the bottom.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);

        showLoading();
        ((RankPresenter) presenter).loadPage(nextPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((RankPresenter) presenter).loadPage(nextPage);
    }

    @Override
    public void onPageLoaded(List items) {
        // An empty page is taken as the end, and further load-more attempts are turned off.
        if (items.isEmpty()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // For example, once page 1 arrives with rows, nextPage becomes 2 and the rows are
        // appended.
        nextPage++;
        mAdapter.addAll(items);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        mLoading.startLoading();
    }

    @Override
    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLoadFailed() {
        hideLoading();
        // Passing false finishes the load-more as failed and leaves nextPage unchanged, so the
        // next attempt retries the same page.
        mRefreshLayout.finishLoadMore(false);
        ToastUtil.show("加载失败");
    }

    /**
     * Left empty: this screen uses only onPageLoaded and the loading callbacks.
     */
    @Override
    public void showList(List items) {
    }

    @Override
    public void showMoreList(List items) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void onItemDeleted(CollectResult result, int position) {
    }

    @Override
    public void onItemUpdated(CollectResult result, int position) {
    }

    @Override
    public void onItemLoaded(CollectItem item) {
    }

    @Override
    public void onListLoaded(List items) {
    }

    @Override
    public void onCollectResult(CollectResult result, int id) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
