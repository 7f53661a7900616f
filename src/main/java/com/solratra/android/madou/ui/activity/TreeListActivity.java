/*
 * Lists the articles of the category whose id comes in the "id" extra, paging from 0 through
 * TreeListPresenter, which answers through the TreeListView callbacks. Refresh, a tap on the error
 * view, and bus events with origin 1 or 2 all reset currentPage to 0 and call refreshList; load
 * more pre-increments it and calls loadMoreList. Type 4 events with origin 3 or 4 collect or
 * uncollect an article found by id in articleList, and TreeListItemUpdateSubscriber reports back
 * through onItemUpdated with its index. showError chooses between the full error view and a toast
 * by whether any rows are loaded.
 */
package com.solratra.android.madou.ui.activity;

import a.k.a.a.d.base.BaseActivity;
import app.catalog.TreeListItemUpdateSubscriber;
import app.catalog.TreeListPresenter;
import app.contract.catalog.TreeListView;
import app.data.items.ItemState;
import app.entity.collect.CollectResult;
import app.feed.page.TreeListModelImpl;
import app.ui.AppUtils;
import app.ui.callback.TreeArticleIdFilter;
import app.ui.data.event.MessageEvent;
import app.util.android.common.ToastUtil;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solratra.android.madou.R;
import com.solratra.android.madou.adapter.TreeListAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of one sub-category (extras "id" and "name"), paged from page 0, with refresh,
 * open and collect (login first).
 */
public class TreeListActivity extends BaseActivity<TreeListView, TreeListPresenter> implements TreeListView {
    public static int type;

    public Toolbar mToolbar;
    public SmartRefreshLayout mSmartRefreshLayout;
    public RecyclerView mRecyclerView;
    public ViewGroup mLayoutError;

    /**
     * Shared with the adapter and changed in place.
     */
    public List<ItemState> articleList = new ArrayList<>();
    public TreeListAdapter adapter;
    /**
     * Set first thing in initData; applyThemeColor and the adapter depend on it, so neither can be
     * used before initData has run.
     */
    public Context appContext;
    /**
     * 0 when the starter gives no "id" extra.
     */
    public int cid;
    public int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.square_tree_list_activity;
    }

    @Override
    public TreeListPresenter createPresenter() {
        return new TreeListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        appContext = getApplicationContext();
        cid = getIntent().getIntExtra("id", 0);
        mToolbar = findViewById(R.id.square_tree_list_toolbar);
        mSmartRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.article_recycler);
        mLayoutError = findViewById(R.id.layout_error);

        mToolbar.setTitle(getIntent().getStringExtra("name"));
        mToolbar.setTitleTextColor(Color.WHITE);
        applyThemeColor();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the application context, not the activity.
        adapter = new TreeListAdapter(appContext, articleList);
        mRecyclerView.setAdapter(adapter);
        // currentPage = 0 is an assignment inside the argument: it resets the field and passes 0.
        mSmartRefreshLayout.setOnRefreshListener(layout -> presenter.refreshList(currentPage = 0, cid));
        // Pre-increment: from page 0, the first load more asks for page 1.
        mSmartRefreshLayout.setOnLoadMoreListener(layout -> presenter.loadMoreList(++currentPage, cid));
        // A tap on the error view reloads from page 0, the same as a pull refresh.
        mLayoutError.setOnClickListener(v -> presenter.refreshList(currentPage = 0, cid));
        presenter.refreshList(currentPage, cid);
    }

    public final void applyThemeColor() {
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(appContext));
        getWindow().setStatusBarColor(AppUtils.getThemeColor(appContext));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        mLayoutError.setVisibility(View.GONE);
        // Hides the error view and plays the refresh header's animation while the presenter loads.
        mSmartRefreshLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void showList(List items) {
        // Replaces the rows, so a refresh after several pages leaves only the new first page.
        articleList.clear();
        articleList.addAll(items);
        adapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreList(List items) {
        articleList.addAll(items);
        adapter.notifyDataSetChanged();
        // Ends the load-more footer's animation once the new rows are in.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showContent() {
        mLayoutError.setVisibility(View.GONE);
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // With nothing loaded, the list is swapped for the error view, which reloads when tapped;
        // rows already shown stay, and a toast is shown instead.
        if (articleList.isEmpty()) {
            mSmartRefreshLayout.setVisibility(View.GONE);
            mLayoutError.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.show("加载失败");
        }
    }

    @Override
    public void onItemDeleted(CollectResult result, int position) {
        // Ignored when the error code is nonzero or the index is past the end of the list.
        if (result.errorCode == 0 && position < articleList.size()) {
            articleList.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    /** The server took the collect or uncollect: that row's star flips. */
    @Override
    public void onItemUpdated(CollectResult result, int position) {
        if (result.errorCode != 0) {
            ToastUtil.show(result.errorMsg);
        } else if (position < articleList.size()) {
            ItemState item = articleList.get(position);
            item.checked = !item.checked;
            adapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.type != 4) {
            return;
        }
        if (event.origin == 3 || event.origin == 4) {
            // The message must hold the article id as decimal digits, or parseInt throws.
            int id = Integer.parseInt(event.message);
            // Only an article present in this list is acted on; an id that is not here finds
            // nothing and the method returns.
            ItemState item = (ItemState) articleList.stream().filter(new TreeArticleIdFilter(id)).findFirst().orElse(null);
            if (item == null) {
                return;
            }
            // The cast assumes the presenter's repository is a TreeListModelImpl.
            TreeListModelImpl model = (TreeListModelImpl) presenter.repository;
            Observable<CollectResult> request = event.origin == 3 ? model.apiService.collect(id) : model.apiService.uncollectOrigin(id);
            // The row index is taken when the request goes out; onItemUpdated checks it against
            // the list size when the answer arrives.
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TreeListItemUpdateSubscriber(presenter, articleList.indexOf(item)));
        } else if (event.origin == 1 || event.origin == 2) {
            // Origins 1 and 2 reload from page 0.
            presenter.refreshList(currentPage = 0, cid);
        } else if (event.origin == 9) {
            // Origin 9 repaints the toolbar and status bar with the current theme color.
            applyThemeColor();
        }
    }
}
