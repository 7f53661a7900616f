/*
 * Shows the user's shared articles in a swipeable, pull-to-refresh list and keeps their collected
 * flags in step with EventBus messages and server calls. initData requests the first page and
 * builds the adapter over articleList, which every update changes before refreshing the adapter.
 * Refresh resets currentPage to 1 and load-more requests the next page, while the presenter
 * answers through the ShareView callbacks that replace, append or filter the list. Type 16 events
 * change a record's collected flag and may call the collect or uncollect API, and deletes and
 * collect results are broadcast as type 7 events.
 */
package com.solratra.android.madou.ui.activity;

import a.k.a.a.d.base.BaseActivity;
import a.k.a.a.d.presenter.Presenter;
import app.bean.article.DeleteUserArticleResult;
import app.entity.collect.CollectResult;
import app.ui.data.event.MessageEvent;
import app.bean.share.ShareRecord;
import app.presenter.share.CancelCollectObserver;
import app.presenter.share.CollectObserver;
import app.ui.detail2.MeSharePresenter;
import app.ui.callback.MeShareItemTouchCallback;
import app.view.share.ShareView;
import app.ui.AppUtils;
import app.util.android.common.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solratra.android.madou.Custom.loading.LoadingView;
import com.solratra.android.madou.R;
import com.solratra.android.madou.adapter.MeShareAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 我的分享 Activity
 *
 */
public class MeShareActivity extends BaseActivity implements ShareView,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.article_recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.meshare_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.loading_view)
    public LoadingView mLoadingView;
    public MeShareAdapter adapter;
    public Context appContext;
    /**
     * The one list given to the adapter; handlers change it in place and then call
     * notifyDataSetChanged or setData.
     */
    public List<ShareRecord> articleList = new ArrayList<>();
    /**
     * Last page requested; onLoadMore increments it before asking for the next page.
     */
    public int currentPage = 1;
    public static final int SOURCE_TYPE = 0;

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

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(MessageEvent event) {
        // For origins 3, 4 and 8 the message must be the decimal articleId of a record in
        // articleList: Integer.valueOf throws NumberFormatException otherwise, and get() throws
        // NoSuchElementException when no record matches.
        if (event.type == 16){
            //收藏
            if(event.origin == 3) {
                int articleId = Integer.valueOf(event.message);

                ShareRecord mArticle = articleList.stream().filter(info -> {
                    if(info.articleId == articleId)
                        return true;
                    else
                        return false;
                }).findFirst().get();
                // The flag is set and the list redrawn before the request, so the row shows as
                // collected while the call is in flight; CollectObserver gets the presenter and
                // the id.
                mArticle.collected = true;
                adapter.notifyDataSetChanged();
                MeSharePresenter listPresenter = (MeSharePresenter) presenter;
                // The request runs on the IO scheduler and its result is delivered on the main
                // thread, so the observer runs on the UI thread.
                listPresenter.model.apiService.collect(articleId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CollectObserver(listPresenter, articleId));
            }
            else if(event.origin == 4){
                int articleId = Integer.valueOf(event.message);

                ShareRecord mArticle = articleList.stream().filter(info -> {
                    if(info.articleId == articleId)
                        return true;
                    else
                        return false;
                }).findFirst().get();
                // Mirrors the collect case: the flag is cleared first, then the request goes
                // through uncollectOrigin with CancelCollectObserver.
                mArticle.collected = false;
                adapter.notifyDataSetChanged();
                MeSharePresenter listPresenter = (MeSharePresenter) presenter;
                listPresenter.model.apiService.uncollectOrigin(articleId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CancelCollectObserver(listPresenter, articleId));
            }
            else if(event.origin == 1 || event.origin == 2 ){
                // Origins 1 and 2 drop all records and reload from page 1, the same reset that
                // onRefresh performs.
                articleList.clear();
                currentPage = 1;
                ((MeSharePresenter) presenter).refreshArticles(1);
            }
            else if(event.origin == 8){
                int articleId = Integer.valueOf(event.message);

                ShareRecord mArticle = articleList.stream().
                        filter(info -> {
                            if (info.articleId == articleId)
                                return true;
                            return false;
                        }).findFirst().get();

                // Only flips the flag locally; origin 8 sends no request.
                mArticle.collected = !mArticle.collected;

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public Presenter createPresenter() {
        return new MeSharePresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging is reset to 1 before page 1 is requested again, so a later onLoadMore continues from page
        // 2.
        currentPage = 1;
        ((MeSharePresenter) presenter).refreshArticles(1);
    }

    /**
     * Pre-increment: after page 1 the first load-more requests page 2, the next one page 3, and so
     * on until a refresh sets currentPage back to 1.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((MeSharePresenter) presenter).loadArticles(++currentPage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toolbar's back arrow arrives as android.R.id.home; the item is still passed to the
        // superclass after finish().
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_share;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        appContext = getApplicationContext();
        ((MeSharePresenter) presenter).loadArticles(currentPage);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives articleList, the same list the event and callback handlers change.
        adapter = new MeShareAdapter(appContext, articleList);
        mRecyclerView.setAdapter(adapter);

        mToolbar.setBackgroundColor(AppUtils.getThemeColor(appContext));

        mToolbar.setTitle(R.string.me_share);
        //把 toolbar 当成 ActionBar 显示出来
        setSupportActionBar(mToolbar);
        //获得ActionBar的实例
        if (getSupportActionBar() != null){
            //设置 HomeAsUp 这个按钮，这个按钮的id永远是 android.R.id.home ( 见 onOptionsItemSelected 方法)
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
            //让导航按钮显示出来
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            //让左侧图标显示出来
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Window window = getWindow();
        // 状态栏背景色设为与 Toolbar 背景相同的颜色
        window.setStatusBarColor(AppUtils.getThemeColor(appContext));

        // A luminance of 0.5 or more counts as a light colour, so dark status bar icons are
        // requested; otherwise LAYOUT_STABLE is set alone, which also drops the light-status-bar
        // flag because setSystemUiVisibility replaces all flags.
        if (ColorUtils.calculateLuminance(AppUtils.getThemeColor(appContext)) >= 0.5) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        //实现了拖拽和滑动效果
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new MeShareItemTouchCallback(this));
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        mRecyclerView.setNestedScrollingEnabled(false);
        // This activity is both listeners, so pulling down calls onRefresh and pulling up calls
        // onLoadMore.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.startLoading();
    }

    @Override
    public void showArticles(List<ShareRecord> articles) {
        // Replaces the whole list with the given records, unlike appendArticles, which adds to the
        // end; neither ends the refresh or load-more animation, which finishRefreshAndLoad does.
        articleList.clear();
        articleList.addAll(0, articles);
        adapter.setData(articleList);
    }

    @Override
    public void appendArticles(List<ShareRecord> articles) {
        mLoadingView.setVisibility(View.GONE);
        articleList.addAll(articles);
        adapter.setData(articleList);
    }

    @Override
    public void onLoadError() {
        // Both finish calls are made because the failed request may have come from either a
        // refresh or a load-more.
        mLoadingView.setVisibility(View.GONE);
        ToastUtil.show("加载失败");
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefreshAndLoad() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDeleteSuccess(DeleteUserArticleResult result, int id) {
        // Keeps every record whose id differs from the deleted one; this matches on id, whereas
        // the collect events match on articleId.
        List<ShareRecord> remaining = articleList.stream().filter(info -> {
            if(info.id != id)
                return true;
            else
                return false;
        }).collect(Collectors.toList());
        articleList.clear();
        articleList.addAll(remaining);
        adapter.setData(articleList);
        // Tells other subscribers about the deletion with type 7, origin 10 and the id as text;
        // this activity handles only type 16, so it ignores its own event.
        MessageEvent mEvent = new MessageEvent();
        mEvent.type = 7;
        mEvent.origin = 10;
        mEvent.message = id + "";
        EventBus.getDefault().post(mEvent);
    }

    @Override
    public void onCollectSuccess(CollectResult result, int id) {
        // The snackbar appears only for a non-null result, but the type 7, origin 8 event is
        // posted either way.
        if(result != null){
            AppUtils.showSnackbar(this, "收藏成功");
        }
        MessageEvent mEvent = new MessageEvent();
        mEvent.type = 7;
        mEvent.origin = 8;
        mEvent.message = id + "";
        EventBus.getDefault().post(mEvent);
    }

    @Override
    public void onCancelCollectSuccess(CollectResult result, int id) {
        if(result != null){
            AppUtils.showSnackbar(this, "取消收藏");
        }
        // Same event as in onCollectSuccess, so subscribers receive type 7, origin 8 and the id
        // for both collecting and uncollecting.
        MessageEvent mEvent = new MessageEvent();
        mEvent.type = 7;
        mEvent.origin = 8;
        mEvent.message = id + "";
        EventBus.getDefault().post(mEvent);
    }
}
