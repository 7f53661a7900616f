/*
 * Shows one project category, identified by cid, as a paged list that counts pages from 1. This
 * class is the SmartRefreshLayout's refresh and load-more listener. Both send
 * ProjectListPresenter.loadPage requests, and the answers come back through showProjects,
 * showMoreProjects or showErrorView. currentPage advances only when a non-empty page arrives,
 * never when a request is sent. Collect and uncollect results set the star on every row with the
 * project id. EventBus registration spans initData to onDestroyView, so events arrive only while
 * the view exists.
 */
package com.solratra.android.madou.ui.fragment;

import a.k.a.a.d.fragment.BaseFragment;
import a.k.a.a.d.presenter.Presenter;
import app.data.items.ItemState;
import app.entity.collect.CollectResult;
import app.home.listeners.ProjectIdFilter;
import app.mvp.main.core.contract.project.ProjectListView;
import app.ui.data.event.MessageEvent;
import app.ui.items.ProjectListPresenter;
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
import com.solratra.android.madou.adapter.ProjectListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One project category's paged list: pull to refresh, load more, retry from the error view, and
 * collect for the rows it holds.
 */
public class ProjectListFragment extends BaseFragment implements ProjectListView, OnRefreshLoadMoreListener {
    @BindView(R.id.normal_view)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.project_list_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_error)
    public ViewGroup mLayoutError;

    /**
     * Pages count from 1 in this list.
     */
    public static final int INITIAL_PAGE = 1;
    /**
     * The category id: the error view's retry loads page 1 of it.
     */
    public int cid;
    /**
     * The last page shown; load more asks for the page after it.
     */
    public int currentPage = INITIAL_PAGE;
    public Context context;
    public List<ItemState> items = new ArrayList<>();
    public ProjectListAdapter mAdapter;

    /**
     * For the fragment manager when it restores the page; the id then comes from the arguments.
     */
    public ProjectListFragment() {}

    /**
     * Stores the id in both the field and an arguments bundle; initData reads it back from the
     * bundle.
     */
    public ProjectListFragment(int cid) {
        this.cid = cid;
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        setArguments(args);
    }

    @Override
    public Presenter createPresenter() { return new ProjectListPresenter(); }

    @Override
    public int getLayoutId() { return R.layout.project_list_fragment; }

    @Override
    public void initData() {
        context = getActivity().getApplicationContext();
        // Without arguments, cid keeps whatever the field already holds.
        if (getArguments() != null) {
            cid = getArguments().getInt("cid");
        }
        mAdapter = new ProjectListAdapter(context, items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // initData runs again for each new view, hence the guard; onDestroyView unregisters to
        // match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showLoading(true);
        // The first page loads through the refresh handler itself, so it takes the same path as a
        // pull.
        onRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Shows or hides the app's loading view; showing it also hides the error view.
     */
    public void showLoading(boolean show) {
        if (show) {
            mLayoutError.setVisibility(View.GONE);
        }
        MessageEvent event = new MessageEvent();
        event.type = 1;
        event.origin = show ? 6 : 7;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((ProjectListPresenter) presenter).loadPage(INITIAL_PAGE, cid);
    }

    /**
     * The counter is not advanced here but in showMoreProjects, so a failed load asks for the same
     * page next time.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((ProjectListPresenter) presenter).loadPage(currentPage + 1, cid);
    }

    @Override
    public void showProjects(List list) {
        showLoading(false);
        // A refresh result is always page 1, so the counter resets along with the rows.
        currentPage = INITIAL_PAGE;
        items.clear();
        items.addAll(list);
        mAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreProjects(List list) {
        // An empty page leaves the counter alone, so the next load more asks for that page again;
        // at page 3, a non-empty result makes it 4.
        if (!list.isEmpty()) {
            currentPage++;
        }
        // Only the appended range is announced: with 20 rows and 15 new ones, positions 20 to 34
        // are inserted.
        int start = items.size();
        items.addAll(list);
        mAdapter.notifyItemRangeInserted(start, list.size());
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showErrorView() {
        showLoading(false);
        // Passing false reports the refresh and load more to the layout as failed.
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
        mSmartRefreshLayout.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCollected(CollectResult result, int id) { updateRow(result, id, true); }

    @Override
    public void onUncollected(CollectResult result, int id) { updateRow(result, id, false); }

    /**
     * Sets the star instead of flipping it, so a repeated result does no harm; every row with the
     * id is updated and redrawn.
     */
    public final void updateRow(CollectResult result, int id, boolean checked) {
        if (result.errorCode != 0) {
            ToastUtil.show(result.errorMsg);
            return;
        }
        ProjectIdFilter filter = new ProjectIdFilter(id);
        for (int i = 0; i < items.size(); i++) {
            if (filter.test(items.get(i))) {
                items.get(i).checked = checked;
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only type 5 events concern this list.
        if (event.type != 5) {
            return;
        }
        ProjectListPresenter itemPresenter = (ProjectListPresenter) presenter;
        if (event.origin == 1 || event.origin == 2) {
            // The collect stars belong to the user who is (or is no longer) logged in.
            itemPresenter.loadPage(INITIAL_PAGE, cid);
        } else if (event.origin == 3 || event.origin == 4) {
            // Every category's list gets the event; only the one holding the project acts on it.
            int id = Integer.parseInt(event.message);
            if (items.stream().anyMatch(new ProjectIdFilter(id))) {
                if (event.origin == 3) {
                    itemPresenter.collect(id);
                } else {
                    itemPresenter.uncollect(id);
                }
            }
        } else if (event.origin == 9) {
            // Origin 9 redraws every row without reloading.
            mAdapter.notifyDataSetChanged();
        }
    }
}
