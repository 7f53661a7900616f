/*
 * Shows one account's articles in a RecyclerView over the items list. showArticles replaces the
 * list and resets currentPage, while showMoreArticles appends a page and advances currentPage only
 * when that page has rows. The loading and error callbacks switch between the refresh layout and
 * the error view and post type-1 MessageEvents for other subscribers. The fragment's own EventBus
 * subscription acts on type-6 events: it reloads, sends a collect or uncollect request for an
 * article it holds, or redraws. Collect results come back through onCollected and onUncollected,
 * which set the checked flag on the matching rows.
 */
package com.solratra.android.madou.ui.fragment;

import a.k.a.a.d.fragment.BaseFragment;
import a.k.a.a.d.presenter.Presenter;
import app.client.android.core.contract.page.WeChatListView;
import app.data.items.ItemState;
import app.entity.collect.CollectResult;
import app.feed.page.WeChatListModelImpl;
import app.home.listeners.WeChatArticleIdFilter;
import app.presenter.page.WeChatUncollectObserver;
import app.presenter.page.WeChatListPresenter;
import app.presenter.page.WeChatCollectObserver;
import app.ui.data.event.MessageEvent;
import app.util.android.common.ToastUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.solratra.android.madou.R;
import com.solratra.android.madou.adapter.WeChatListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One WeChat account's paged articles: pull to refresh, load more, retry from the error view, and
 * collect for the rows it holds.
 */
public class WeChatListFragment extends BaseFragment implements WeChatListView, OnRefreshLoadMoreListener {
    @BindView(R.id.normal_view)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.wechat_list_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_error)
    public ViewGroup mLayoutError;

    /**
     * First page number. The binding class's retry also uses it.
     */
    public static final int INITIAL_PAGE = 1;
    /**
     * The constructor sets it, and initData sets it again from the "id" argument, so a fragment
     * rebuilt through the empty constructor still has its account.
     */
    public int accountId;
    /**
     * The last page appended, which onLoadMore asks to advance. For example, after a refresh (page
     * 1) and one non-empty load-more, the next request is for page 3.
     */
    public int currentPage = INITIAL_PAGE;
    public Context context;
    /**
     * The rows handed to the adapter. Each change to this list below is followed by a notify call
     * on mAdapter so the list redraws.
     */
    public List<ItemState> items = new ArrayList<>();
    public WeChatListAdapter mAdapter;

    /**
     * For the fragment manager when it restores the page; the id then comes from the arguments.
     */
    public WeChatListFragment() {}

    /**
     * Puts the id in the field and also under "id" in the arguments bundle, which initData reads
     * back.
     */
    public WeChatListFragment(int id) {
        accountId = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    @Override
    public Presenter createPresenter() { return new WeChatListPresenter(); }

    @Override
    public int getLayoutId() { return R.layout.wechat_list_fragment; }

    @Override
    public void initData() {
        context = getActivity().getApplicationContext();
        // The argument takes precedence over the field, which matters when the fragment manager
        // recreates the page.
        if (getArguments() != null) {
            accountId = getArguments().getInt("id");
        }
        mAdapter = new WeChatListAdapter(context, items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Loads page 1 at once, without a pull gesture, through the same path a user refresh
        // takes.
        onRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((WeChatListPresenter) presenter).refreshPage(accountId, INITIAL_PAGE);
    }

    /**
     * Requests the page after currentPage. currentPage itself only moves once showMoreArticles
     * receives rows.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((WeChatListPresenter) presenter).loadNextPage(accountId, currentPage + 1);
    }

    @Override
    public void showLoading() {
        // Hides an error view left over from an earlier failure before the new load starts.
        mLayoutError.setVisibility(View.GONE);
        postLoading(6);
    }

    @Override
    public void hideLoading() {
        postLoading(7);
        // Both finish calls are made because the same callback ends either a refresh or a
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Posts a type-1 MessageEvent that carries the given origin. This fragment's own onEvent
     * ignores it, because onEvent acts only on type 6.
     */
    public final void postLoading(int origin) {
        MessageEvent event = new MessageEvent();
        event.type = 1;
        event.origin = origin;
        EventBus.getDefault().post(event);
    }

    @Override
    public void showArticles(List list) {
        // A refresh restarts paging, so the next load-more asks for page 2.
        currentPage = INITIAL_PAGE;
        items.clear();
        items.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Shows the list again after showError has hidden it.
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMoreArticles(List list) {
        // An empty page leaves currentPage unchanged, so the next load-more asks for the same page
        // again, and zero rows are inserted.
        if (!list.isEmpty()) {
            currentPage++;
        }
        // start is the old size. For example, 20 rows plus a 10-row page notifies an insert at
        // positions 20 to 29.
        int start = items.size();
        items.addAll(list);
        mAdapter.notifyItemRangeInserted(start, list.size());
    }

    @Override
    public void onCollected(CollectResult result, int id) { updateRow(result, id, true); }

    @Override
    public void onUncollected(CollectResult result, int id) { updateRow(result, id, false); }

    /**
     * If errorCode is non-zero, shows errorMsg and leaves every row unchanged. Otherwise sets
     * checked on each row that WeChatArticleIdFilter matches for id and redraws only those
     * positions.
     */
    public final void updateRow(CollectResult result, int id, boolean checked) {
        if (result.errorCode != 0) {
            ToastUtil.show(result.errorMsg);
            return;
        }
        WeChatArticleIdFilter filter = new WeChatArticleIdFilter(id);
        // Scans every row without stopping at the first match, so any duplicate of the article
        // changes too.
        for (int i = 0; i < items.size(); i++) {
            if (filter.test(items.get(i))) {
                items.get(i).checked = checked;
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showError() {
        // Ends both gestures as failed and swaps the list for the error view, whose click reloads
        // page 1.
        postLoading(7);
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
        mSmartRefreshLayout.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the main thread because it touches the adapter and starts requests whose observers
     * update rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.type != 6) {
            return;
        }
        WeChatListPresenter pagePresenter = (WeChatListPresenter) presenter;
        if (event.origin == 1 || event.origin == 2) {
            // The collect stars belong to the user who is (or is no longer) logged in.
            pagePresenter.refreshPage(accountId, INITIAL_PAGE);
        } else if (event.origin == 3 || event.origin == 4) {
            // Every account's list gets the event; only the one holding the article acts on it.
            int id = Integer.parseInt(event.message);
            // event.message must parse as an int article id. The request is sent only if some held
            // row matches it.
            if (items.stream().anyMatch(new WeChatArticleIdFilter(id))) {
                // The request goes straight through the model's apiService on the io scheduler.
                // The result is delivered on the main thread to an observer built with the
                // presenter and the article id.
                WeChatListModelImpl model = (WeChatListModelImpl) pagePresenter.model;
                if (event.origin == 3) {
                    model.apiService.collect(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new WeChatCollectObserver(pagePresenter, id));
                } else {
                    model.apiService.uncollectOrigin(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new WeChatUncollectObserver(pagePresenter, id));
                }
            }
        } else if (event.origin == 9) {
            // Only redraws the rows already held; nothing is reloaded.
            mAdapter.notifyDataSetChanged();
        }
    }
}
