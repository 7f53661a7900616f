/*
 * Shows one keyword's search results as a paged list. initData reads the "keyword" extra, builds
 * the toolbar and the list, and asks SearchResultPresenter for page 0. The refresh layout's
 * callbacks reset or advance currentPage and fetch again, and the presenter answers through
 * showList, showMoreList, showContent and showError. The articles list is shared with
 * SearchResultAdapter, so each change to it is followed by a notify call. A row's collect request
 * goes straight to the repository's API service, and its SearchResultItemUpdateSubscriber reports
 * back through onItemUpdated with the row position, where the star flips only on errorCode 0.
 */
package com.solratra.android.madou.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a.k.a.a.d.base.BaseActivity;
import app.client.android.core.entity.item.CollectItem;
import app.contract.list.ListPageView;
import app.data.items.ItemState;
import app.entity.collect.CollectResult;
import app.feed.page.SearchResultModelImpl;
import app.list.SearchResultItemUpdateSubscriber;
import app.list.SearchResultPresenter;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;
import app.util.android.common.ToastUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.solratra.android.madou.R;
import com.solratra.android.madou.adapter.SearchResultAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果：按 "keyword" 分页查询文章，可打开、收藏
 */
public class SearchResultActivity extends BaseActivity<ListPageView, SearchResultPresenter>
        implements ListPageView, OnRefreshListener, OnLoadMoreListener {
    public Toolbar mToolbar;
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public SearchResultAdapter adapter;
    /**
     * Given to the adapter by reference in initData, so it is cleared and filled in place and
     * never replaced.
     */
    public List<ItemState> articles = new ArrayList<>();
    public String keyword;
    // The query's pages start at 0.
    public int currentPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before the first fetch so that type 18 events are caught from then on;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The extra is the toolbar title and also the query sent with every page; getStringExtra
        // gives null when the starter left it out.
        keyword = getIntent().getStringExtra("keyword");
        mToolbar = findViewById(R.id.search_result_toolbar);
        mRefreshLayout = findViewById(R.id.search_result_refresh);
        mRecyclerView = findViewById(R.id.search_result_list);
        mToolbar.setTitle(keyword);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new SearchResultAdapter(this, articles);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // First request, with currentPage still 0.
        presenter.fetchList(currentPage, keyword);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts the paging: after pages 0 to 3 have loaded, a pull asks for page 0
        // again.
        currentPage = 0;
        presenter.fetchList(currentPage, keyword);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment: with currentPage 2, page 3 is requested and currentPage stays 3 whatever
        // the answer is.
        presenter.fetchList(++currentPage, keyword);
    }

    /**
     * Collects the row's article, or uncollects it when it is collected; signed out, opens login.
     */
    public void collect(int position) {
        if (!AppUtils.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // position is the adapter row and indexes the same shared list.
        ItemState article = articles.get(position);
        // The cast assumes the presenter's repository is a SearchResultModelImpl; anything else
        // throws ClassCastException.
        SearchResultModelImpl repository = (SearchResultModelImpl) presenter.repository;
        // The row's current checked flag picks the call: a checked row uncollects, an unchecked
        // one collects.
        Observable<CollectResult> request = article.checked
                ? repository.apiService.uncollectOrigin(article.id)
                : repository.apiService.collect(article.id);
        // The request runs on the io scheduler, and the subscriber is called on the main thread,
        // where the list and adapter may be touched.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchResultItemUpdateSubscriber(presenter, position));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Logging in or out changes which results show as collected.
        if (event.type == 18 && (event.origin == 1 || event.origin == 2)) {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void showList(List items) {
        // fetchList hands the first page here; it replaces the list.
        articles.clear();
        articles.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreList(List items) {
        articles.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showContent() {
        // Both animations are stopped because the same callback ends either a refresh or a load
        // more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError() {
        ToastUtil.show("加载失败");
        // After the toast, the animations end the same way they do on success.
        showContent();
    }

    @Override
    public void onItemUpdated(CollectResult result, int position) {
        // A nonzero errorCode leaves the star as it was and shows the server's message.
        if (result.errorCode != 0) {
            ToastUtil.show(result.errorMsg);
            return;
        }
        ItemState article = articles.get(position);
        // Flipped, not set: a checked row becomes unchecked, and the snackbar text follows the new
        // value.
        article.checked = !article.checked;
        AppUtils.showSnackbar(this, article.checked ? "收藏成功" : "取消收藏");
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoadFailed() {
    }

    @Override
    public void onItemDeleted(CollectResult result, int position) {
    }

    @Override
    public void onPageLoaded(List items) {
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
        // The up arrow closes the screen; the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData.
        EventBus.getDefault().unregister(this);
    }
}
