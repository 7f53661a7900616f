/*
 * Shows a paged list of shared articles in a RecyclerView, fed by SquarePresenter through the
 * SquareView callbacks. A refresh resets currentPage and replaces the rows through showItems. A
 * load more advances the page first and appends through showMoreItems. articleList is the same
 * list object the adapter displays, so every change edits it in place and then notifies the
 * adapter. EventBus messages of type 7 drive collect and uncollect requests, star flips, row
 * removal, reloads and recolouring. The subscription lasts from onCreate to onDestroy, longer than
 * the view.
 */
package com.solratra.android.madou.ui.fragment;

import a.k.a.a.d.fragment.BaseFragment;
import app.catalog.SquareItemUpdateSubscriber;
import app.catalog.SquarePresenter;
import app.contract.catalog.SquareView;
import app.data.items.ItemState;
import app.entity.collect.CollectResult;
import app.feed.page.SquareModelImpl;
import app.home.listeners.SquareOtherArticlesFilter;
import app.home.listeners.HomeSquareShareClickListener;
import app.home.listeners.SquareArticleIdFilter;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;
import app.util.android.common.ToastUtil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solratra.android.madou.R;
import com.solratra.android.madou.adapter.HomeSquareAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 广场: the shared articles, paged from page 0, with refresh, collect and the add button that
 * opens the share screen (login first).
 */
public class HomeSquareFragment extends BaseFragment<SquareView, SquarePresenter> implements SquareView {
    @BindView(R.id.article_recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.float_add)
    public FloatingActionButton mFloatAdd;
    @BindView(R.id.layout_error)
    public ViewGroup mLayoutError;

    /**
     * Pages count from 0 here, so a refresh asks for page 0 and the first load more asks for page
     * 1.
     */
    public static final int INITIAL_PAGE = 0;
    public int currentPage = INITIAL_PAGE;
    /**
     * The adapter holds this very list, so it is only cleared, filled or trimmed in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    public List<ItemState> articleList = new ArrayList<>();
    public HomeSquareAdapter adapter;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just while its view exists; onDestroy
        // balances it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public SquarePresenter createPresenter() {
        return new SquarePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.square_home_fragment;
    }

    @Override
    public void initData() {
        // The application context is kept, so the adapter and later theme lookups don't reference
        // the activity.
        context = getActivity().getApplicationContext();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HomeSquareAdapter(context, articleList);
        mRecyclerView.setAdapter(adapter);
        // The assignment inside the call resets the page counter before the request, so a later
        // load more starts again from page 1.
        mSmartRefreshLayout.setOnRefreshListener(layout -> presenter.refreshItems(currentPage = INITIAL_PAGE));
        // Pre-increment: the counter moves before the request, e.g. from 0 to 1 on the first load
        // more after a refresh.
        mSmartRefreshLayout.setOnLoadMoreListener(layout -> presenter.loadMoreItems(++currentPage));
        mFloatAdd.setOnClickListener(new HomeSquareShareClickListener(this));
        applyThemeColor();
        // The first page is requested as soon as the views and listeners are set up.
        presenter.refreshItems(currentPage = INITIAL_PAGE);
    }

    public final void applyThemeColor() {
        mFloatAdd.setBackgroundTintList(ColorStateList.valueOf(AppUtils.getThemeColor(context)));
    }

    /** The loading mark is MainActivity's, shown and hidden through its events. */
    public void showLoading(boolean show) {
        MessageEvent event = new MessageEvent();
        event.type = 1;
        event.origin = show ? 6 : 7;
        EventBus.getDefault().post(event);
    }

    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void showItems(List items) {
        // A refresh result replaces every row, then ends the refresh spinner.
        articleList.clear();
        articleList.addAll(items);
        adapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreItems(List items) {
        // Appends the next page; an empty page adds nothing and just ends the load-more state.
        articleList.addAll(items);
        adapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showContent() {
        showLoading(false);
        mLayoutError.setVisibility(View.GONE);
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        showLoading(false);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // With nothing shown yet, the error layout replaces the list; with rows already shown they
        // stay, and only a toast reports the failure.
        if (articleList.isEmpty()) {
            mSmartRefreshLayout.setVisibility(View.GONE);
            mLayoutError.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.show("加载失败");
        }
    }

    @Override
    public void onItemDeleted(CollectResult result, int position) {
        // Only a success removes the row, and only if the position still lies inside the list.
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
        // Without a view there is nothing to update; the list reloads when the view comes back.
        if (event.type != 7 || mRecyclerView == null) {
            return;
        }
        // Origins 3 and 4 send a collect or uncollect request for the article whose id is in the
        // message, and only if this list holds that article.
        if (event.origin == 3 || event.origin == 4) {
            // The message must be a decimal integer; anything else throws NumberFormatException
            // here.
            int id = Integer.parseInt(event.message);
            ItemState item = (ItemState) articleList.stream().filter(new SquareArticleIdFilter(id)).findFirst().orElse(null);
            if (item == null) {
                return;
            }
            // The request goes straight to the repository's API service; the cast requires the
            // presenter's repository to be a SquareModelImpl.
            SquareModelImpl model = (SquareModelImpl) presenter.repository;
            Observable<CollectResult> request = event.origin == 3 ? model.apiService.collect(id) : model.apiService.uncollectOrigin(id);
            // The row index is fixed when the request is made and travels with the result to the
            // subscriber.
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SquareItemUpdateSubscriber(presenter, articleList.indexOf(item)));
        } else if (event.origin == 8) {
            int id = Integer.parseInt(event.message);
            // Origin 8 flips the star on every row with that id, without sending a request.
            articleList.stream().filter(new SquareArticleIdFilter(id)).forEach(item -> ((ItemState) item).checked = !((ItemState) item).checked);
            adapter.notifyDataSetChanged();
        } else if (event.origin == 10) {
            // Origin 10 keeps only the rows that SquareOtherArticlesFilter accepts for the id in
            // the message, then refills the shared list in place.
            List<ItemState> kept = (List<ItemState>) articleList.stream().filter(new SquareOtherArticlesFilter(Integer.parseInt(event.message))).collect(Collectors.toList());
            articleList.clear();
            articleList.addAll(kept);
            adapter.notifyDataSetChanged();
        } else if (event.origin == 1 || event.origin == 2 || event.origin == 12) {
            // Origins 1, 2 and 12 reload from the first page.
            presenter.refreshItems(currentPage = INITIAL_PAGE);
        } else if (event.origin == 9) {
            // Origin 9 recolours the add button from the current theme colour.
            applyThemeColor();
        }
    }
}
