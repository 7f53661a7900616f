/*
 * Drives the home tab through HomePresenter. initData sets up the toolbar, list and refresh
 * header, then asks for the banners and for page 0 of the articles. Answers come back through
 * HomeView: onBannersLoaded rebuilds a row of tappable titles, onArticlesLoaded replaces or
 * appends rows depending on page, and showLoadFailed swaps in the error view. Type 3 bus events
 * reload the list, collect or uncollect an article by id, or repaint the toolbar, and the collect
 * answers set the star on each matching row. The loading state is not drawn here; it is posted on
 * the bus as a type 1 event.
 */
package com.solratra.android.madou.ui.fragment;

import a.k.a.a.d.fragment.BaseFragment;
import app.contract.detail.HomeView;
import app.data.items.ClickItem;
import app.data.items.ItemState;
import app.entity.collect.CollectResult;
import app.feed.page.HomeModelImpl;
import app.home.listeners.HomeTwoLevelListener;
import app.home.listeners.HomeArticleIdFilter;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;
import app.ui.detail.HomeCollectObserver;
import app.ui.detail.HomePresenter;
import app.ui.detail.HomeUncollectObserver;
import app.util.android.common.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solratra.android.madou.R;
import com.solratra.android.madou.adapter.HomeAdapter;
import com.solratra.android.madou.ui.activity.SearchActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home tab: banners, the pinned articles above the paged article list, pull to refresh, load
 * more, the two-level header with its second floor, the error view, and collecting from a row.
 */
public class HomeFragment extends BaseFragment<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.article_recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.nest_scroll)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.home_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.second_header)
    public TwoLevelHeader mTwoLevelHeader;
    @BindView(R.id.second_floor_content)
    public FrameLayout mSecondFloor;
    @BindView(R.id.layout_error)
    public ViewGroup mLayoutError;
    @BindView(R.id.normal_view)
    public ViewGroup mNormalView;

    /**
     * The number the article paging starts at; loadFirstPage and the clear in onArticlesLoaded
     * both compare against it.
     */
    public static final int INITIAL_PAGE = 0;
    /** The page the list was last asked for; a page-0 answer replaces the list, others append. */
    public int page = INITIAL_PAGE;
    /**
     * Shared with HomeAdapter; cleared and filled in place.
     */
    public List<ItemState> articles = new ArrayList<>();
    public HomeAdapter adapter;
    /**
     * The application context, set in initData; the adapter, the theme color and the banner clicks
     * use it.
     */
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy().
        EventBus.getDefault().register(this);
        // Pairs with the unregister in onDestroy.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        // getActivity() is used here, so the fragment must be attached when initData runs.
        context = getActivity().getApplicationContext();
        mToolbar.setTitle(R.string.home_title);
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(context));
        mToolbar.inflateMenu(R.menu.home_menu);
        mToolbar.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(getActivity(), SearchActivity.class));
            return true;
        });
        adapter = new HomeAdapter(context, articles);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        // A pull reloads the banners as well as page 0 of the articles.
        mSmartRefreshLayout.setOnRefreshListener(layout -> {
            presenter.loadBanners();
            loadFirstPage();
        });
        // Pre-increment: after page 0, the first load more asks for page 1, and page stays 1.
        mSmartRefreshLayout.setOnLoadMoreListener(layout -> presenter.loadArticles(++page));
        mSmartRefreshLayout.setOnMultiListener(new HomeTwoLevelListener(this));
        // When the header opens the second floor, the floor fades in over 300 ms.
        mTwoLevelHeader.setOnTwoLevelListener(layout -> {
            mSecondFloor.animate().alpha(1.0f).setDuration(300L);
            return true;
        });
        // A tap on the second floor closes it again.
        mSecondFloor.setOnClickListener(v -> mTwoLevelHeader.finishTwoLevel());
        presenter.loadBanners();
        loadFirstPage();
    }

    public final void loadFirstPage() {
        // Reset before the request so that onArticlesLoaded sees page 0 and clears the old rows.
        page = INITIAL_PAGE;
        presenter.loadArticles(INITIAL_PAGE);
    }

    /** Sets the collect state of every row showing the article with this id. */
    public final void setChecked(int id, boolean checked) {
        HomeArticleIdFilter sameArticle = new HomeArticleIdFilter(id);
        // The loop does not stop at a match, so every row with this id changes, and each gets its
        // own notifyItemChanged.
        for (int i = 0; i < articles.size(); i++) {
            if (sameArticle.test(articles.get(i))) {
                articles.get(i).checked = checked;
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.type != 3) {
            return;
        }
        // Origin 1 or 2 reloads page 0 of the articles; the banners are not reloaded here.
        if (event.origin == 1 || event.origin == 2) {
            loadFirstPage();
        } else if (event.origin == 3) {
            // The message must hold the article id as decimal digits, or parseInt throws
            // NumberFormatException.
            int id = Integer.parseInt(event.message);
            ((HomeModelImpl) presenter.model).apiService.collect(id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HomeCollectObserver(presenter, id));
        } else if (event.origin == 4) {
            int id = Integer.parseInt(event.message);
            ((HomeModelImpl) presenter.model).apiService.uncollectOrigin(id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HomeUncollectObserver(presenter, id));
        } else if (event.origin == 9) {
            // Origin 9 repaints only the toolbar with the current theme color.
            mToolbar.setBackgroundColor(AppUtils.getThemeColor(context));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /** Shows or hides the main screen's loading view. */
    public void showLoading(boolean show) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.type = 1;
        // Show is sent as origin 6 and hide as origin 7.
        messageEvent.origin = show ? 6 : 7;
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void hideLoading() {
        showLoading(false);
    }

    @Override
    public void onArticlesLoaded(List items) {
        if (page == INITIAL_PAGE) {
            articles.clear();
        }
        articles.addAll(items);
        adapter.notifyDataSetChanged();
        // A success after a failure brings the list back from the error view.
        mLayoutError.setVisibility(View.GONE);
        mNormalView.setVisibility(View.VISIBLE);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onCommentsLoaded(List items) {
    }

    @Override
    public void onBannersLoaded(List items) {
        // rootView is searched on each call, and the old banner views are removed first so that a
        // refresh does not stack a second set.
        LinearLayout row = rootView.findViewById(R.id.home_banner_row);
        row.removeAllViews();
        for (Object item : items) {
            ClickItem banner = (ClickItem) item;
            TextView title = new TextView(getActivity());
            title.setText(banner.title);
            // setPadding takes pixels, so the spacing changes with screen density.
            title.setPadding(24, 24, 24, 24);
            // banner is captured per iteration, so each title opens its own url.
            title.setOnClickListener(v -> AppUtils.openWebPage(context, banner.title, banner.url));
            row.addView(title);
        }
    }

    @Override
    public void onRelatedLoaded(List items) {
    }

    @Override
    public void onCollectResult(CollectResult result, int id) {
        // errorCode 0 is success; any other code leaves the stars as they are and shows the
        // server's message.
        if (result.errorCode == 0) {
            setChecked(id, true);
        } else {
            ToastUtil.show(result.errorMsg);
        }
    }

    @Override
    public void onUncollectResult(CollectResult result, int id) {
        if (result.errorCode == 0) {
            setChecked(id, false);
        } else {
            ToastUtil.show(result.errorMsg);
        }
    }

    @Override
    public void showLoadFailed() {
        // The way out of the error view is a reload from the first page.
        page = INITIAL_PAGE;
        mNormalView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        // Passing false ends the refresh and the load more as failed.
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
        // Also posts the hide event so that the main screen's loading view does not stay up.
        hideLoading();
    }
}
