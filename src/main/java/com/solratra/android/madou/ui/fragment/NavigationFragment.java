/*
 * Loads navigation groups through NaviPresenter and shows their names as tabs in a vertical tab
 * bar, while the list beside it shows only the selected group. groups keeps every group from the
 * last good response. shown is the list the adapter reads, refilled with one group on each tab
 * selection. showNavi installs the tab adapter and selects group 0. Bad responses go to showError,
 * and showContent reveals the content only once groups were stored. Only type 14 events with
 * origin 9 are handled; they recolour the tab indicator.
 */
package com.solratra.android.madou.ui.fragment;

import a.k.a.a.d.fragment.BaseFragment;
import app.catalog.NaviPresenter;
import app.contract.catalog.NaviView;
import app.entity.navigation.Navi;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solratra.android.madou.R;
import com.solratra.android.madou.adapter.NavigationAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * 导航: the link groups in the vertical tab bar; the selected group's links are chips that open
 * the web page screen.
 */
public class NavigationFragment extends BaseFragment<NaviView, NaviPresenter> implements NaviView {
    @BindView(R.id.navigation_tab_layout)
    public VerticalTabLayout mVerticalTabLayout;
    @BindView(R.id.normal_view)
    public LinearLayout mViewGroup;
    @BindView(R.id.navigation_divider)
    public View mDivider;
    @BindView(R.id.navigation_recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_error)
    public ViewGroup mLayoutError;

    /**
     * All groups from the last successful load; tab positions index straight into it.
     */
    public List<Navi.Group> groups = new ArrayList<>();
    /**
     * The adapter reads this list, so it is refilled in place and holds at most the selected
     * group.
     */
    public List<Navi.Group> shown = new ArrayList<>();
    public NavigationAdapter adapter;
    public Context context;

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

    @Override
    public NaviPresenter createPresenter() {
        return new NaviPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.square_navigation_fragment;
    }

    @Override
    public void initData() {
        context = getActivity().getApplicationContext();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NavigationAdapter(context, shown);
        mRecyclerView.setAdapter(adapter);
        mVerticalTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabLayout.TabView tab, int position) {
                showGroup(position);
            }

            @Override
            public void onTabReselected(VerticalTabLayout.TabView tab, int position) {
            }
        });
        mVerticalTabLayout.setIndicatorColor(AppUtils.getThemeColor(context));
        // The loading mark goes up before the request; showContent and showError both take it down
        // again.
        showLoadingView(true);
        presenter.loadNavi();
    }

    public void showGroup(int position) {
        shown.clear();
        // Tabs are counted from groups, so a tab's position indexes a stored group.
        shown.add(groups.get(position));
        adapter.notifyDataSetChanged();
    }

    /** The loading mark is MainActivity's, shown and hidden through its events. */
    public void showLoadingView(boolean show) {
        MessageEvent event = new MessageEvent();
        event.type = 1;
        event.origin = show ? 6 : 7;
        EventBus.getDefault().post(event);
    }

    @Override
    public void showNavi(Navi navi) {
        // A server error code, a null list and an empty list all go to the error view and leave
        // the previous groups untouched.
        if (navi.errorCode != 0 || navi.data == null || navi.data.isEmpty()) {
            showError();
            return;
        }
        groups.clear();
        groups.addAll(navi.data);
        // The tab adapter reads groups live, so groups must be filled before it is installed.
        mVerticalTabLayout.setTabAdapter(new VerticalTabLayout.TabAdapter() {
            @Override
            public int getCount() {
                return groups.size();
            }

            @Override
            public String getTitle(int position) {
                return groups.get(position).name;
            }
        });
        // Group 0 exists, because the empty case returned above.
        showGroup(0);
    }

    @Override
    public void showContent() {
        showLoadingView(false);
        // With no groups stored the content isn't revealed, so an error view that showNavi set
        // stays up.
        if (!groups.isEmpty()) {
            mLayoutError.setVisibility(View.GONE);
            mViewGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        showLoadingView(false);
        mViewGroup.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Acts only while the tab bar is bound, since the registration outlives the view.
        if (event.type == 14 && event.origin == 9 && mVerticalTabLayout != null) {
            mVerticalTabLayout.setIndicatorColor(AppUtils.getThemeColor(context));
        }
    }
}
