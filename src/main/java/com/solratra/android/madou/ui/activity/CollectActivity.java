/*
 * Lists the user's collected articles in pages, keeping collectList as the one list object the
 * adapter renders. Pull-to-refresh and load-more request a page from the presenter, and the
 * presenter answers through showCollectList, onCollectAdded, onUncollected or onLoadError. An
 * event-bus subscription lives from onCreate to onDestroy and reacts to type-15 messages: it
 * reloads from page 0, uncollects by id, or recolors the screen. initData must assign the views
 * before applyThemeColor runs and before any message arrives, because both use them.
 */
package com.solratra.android.madou.ui.activity;

import a.k.a.a.d.base.BaseActivity;
import app.client.android.core.contract.collect.CollectView;
import app.client.android.core.entity.item.CollectItem;
import app.client.android.core.presenter.collect.CollectPresenter;
import app.ui.AppUtils;
import app.ui.callback.AddCollectClickListener;
import app.ui.callback.OtherCollectsFilter;
import app.ui.callback.DialogDismissListener;
import app.ui.data.event.MessageEvent;
import app.util.android.common.ToastUtil;
import app.widget.CollectDialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.solratra.android.madou.R;
import com.solratra.android.madou.adapter.CollectAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 我的收藏: the collected articles, paged from 0; uncollect removes one, the add button collects an
 * outside link through CollectDialog.
 */
public class CollectActivity extends BaseActivity<CollectView, CollectPresenter>
        implements CollectView, OnRefreshListener, OnLoadMoreListener {
    public static int type;
    public Context context;
    public Toolbar mToolbar;
    public SmartRefreshLayout mSmartRefreshLayout;
    public RecyclerView mRecyclerView;
    public FloatingActionButton mAddButton;
    public CollectAdapter adapter;
    public List<CollectItem> collectList = new ArrayList<>();
    /**
     * Index of the last page requested; 0 is the first page.
     */
    public int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only type-15 messages concern this screen; any other type is ignored.
        if (event.type != 15) {
            return;
        }
        if (event.origin == 1 || event.origin == 2 || event.origin == 12) {
            // The list is emptied and redrawn before the reload, so stale rows are not shown while
            // page 0 is loading.
            collectList.clear();
            adapter.notifyDataSetChanged();
            currentPage = 0;
            presenter.getCollectList(0);
        } else if (event.origin == 4) {
            // The message carries the collect id as a decimal string; Integer.valueOf throws if it
            // holds anything else.
            int id = Integer.valueOf(event.message);
            // The matching item supplies its originId for the request; if no loaded item has this
            // id, no request is sent.
            for (CollectItem item : collectList) {
                if (item.id == id) {
                    presenter.uncollect(id, item.originId);
                    break;
                }
            }
        } else if (event.origin == 9) {
            applyThemeColor();
        }
    }

    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The application context is used only to look up the theme color.
        context = getApplicationContext();
        mToolbar = findViewById(R.id.collect_toolbar);
        mSmartRefreshLayout = findViewById(R.id.collect_refresh_layout);
        mRecyclerView = findViewById(R.id.collect_recycler);
        mAddButton = findViewById(R.id.collect_add);

        mToolbar.setTitle(R.string.collect_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Needs mToolbar and mAddButton, so it must come after the findViewById calls above.
        applyThemeColor();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds collectList itself, which is why every update below changes that list
        // in place and then notifies.
        adapter = new CollectAdapter(this, collectList);
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mAddButton.setOnClickListener(v -> {
            CollectDialog dialog = new CollectDialog(this);
            // The dialog's buttons are wired before show(); AddCollectClickListener receives this
            // activity and the dialog.
            dialog.submitButton.setOnClickListener(new AddCollectClickListener(this, dialog));
            dialog.cancelButton.setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
        });
        presenter.getCollectList(currentPage);
    }

    public void applyThemeColor() {
        int color = AppUtils.getThemeColor(context);
        mToolbar.setBackgroundColor(color);
        getWindow().setStatusBarColor(color);
        mAddButton.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page counter, and because page 0 makes showCollectList clear the list, a
        // refresh replaces the contents rather than appending to them.
        currentPage = 0;
        presenter.getCollectList(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment advances the counter before the request, e.g. after page 0 the next load
        // asks for page 1 and currentPage becomes 1.
        presenter.getCollectList(++currentPage);
    }

    @Override
    public void showCollectList(List<CollectItem> items, int page) {
        // Page 0 replaces the list and later pages append, e.g. 20 items on page 0 and 20 on page
        // 1 give 40 rows.
        if (page == 0) {
            collectList.clear();
        }
        collectList.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectAdded(CollectItem item) {
        // A newly added collect goes to the top of the list, not the end.
        collectList.add(0, item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUncollected(int id) {
        // Rebuilds the list from the items that OtherCollectsFilter accepts for this id, then
        // copies them back into the same list object so the adapter keeps seeing it.
        List<CollectItem> kept = (List<CollectItem>) collectList.stream()
                .filter(new OtherCollectsFilter(id)).collect(Collectors.toList());
        collectList.clear();
        collectList.addAll(kept);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError() {
        ToastUtil.show("加载失败");
        // Both indicators are stopped because the failed request may have come from either a
        // refresh or a load-more.
        finishRefreshAndLoad();
    }

    @Override
    public void finishRefreshAndLoad() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
