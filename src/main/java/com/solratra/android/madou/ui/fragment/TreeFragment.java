/*
 * Loads the category tree through TreePresenter and shows the top-level chapters as tabs in a
 * vertical tab bar, while the list shows the selected chapter's children. chapters keeps the whole
 * last good tree. children is the list TreeAdapter reads, refilled in place on each selection.
 * showTree installs the tab adapter and selects chapter 0, and an error code or empty data goes to
 * showError instead. Only type 11 events with origin 9 are handled; they recolour the tab
 * indicator.
 */
package com.solratra.android.madou.ui.fragment;

import a.k.a.a.d.fragment.BaseFragment;
import app.catalog.TreePresenter;
import app.contract.catalog.TreeView;
import app.entity.navigation.Tree;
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
import com.solratra.android.madou.adapter.TreeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * 体系: the categories in the vertical tab bar; the selected one's sub-categories are listed, and
 * a sub-category opens its article list.
 */
public class TreeFragment extends BaseFragment<TreeView, TreePresenter> implements TreeView {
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
     * Top-level chapters from the last successful load; tab positions index into it.
     */
    public List<Tree.Chapter> chapters = new ArrayList<>();
    /**
     * The adapter reads this list, so it is cleared and refilled in place, never replaced.
     */
    public List<Tree.Chapter> children = new ArrayList<>();
    public TreeAdapter adapter;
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
    public TreePresenter createPresenter() {
        return new TreePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.square_tree_fragment;
    }

    @Override
    public void initData() {
        context = getActivity().getApplicationContext();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TreeAdapter(context, children);
        mRecyclerView.setAdapter(adapter);
        mVerticalTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabLayout.TabView tab, int position) {
                showChildren(position);
            }

            @Override
            public void onTabReselected(VerticalTabLayout.TabView tab, int position) {
            }
        });
        mVerticalTabLayout.setIndicatorColor(AppUtils.getThemeColor(context));
        // The loading mark goes up before the request; showContent and showError both take it
        // down.
        showLoading(true);
        presenter.loadTree();
    }

    public void showChildren(int position) {
        children.clear();
        // A chapter with no children list shows an empty list instead of failing.
        if (chapters.get(position).children != null) {
            children.addAll(chapters.get(position).children);
        }
        adapter.notifyDataSetChanged();
    }

    /** The loading mark is MainActivity's, shown and hidden through its events. */
    public void showLoading(boolean show) {
        MessageEvent event = new MessageEvent();
        event.type = 1;
        event.origin = show ? 6 : 7;
        EventBus.getDefault().post(event);
    }

    @Override
    public void showTree(Tree tree) {
        // A server error code, a null list or an empty list goes to the error view and leaves the
        // previous chapters untouched.
        if (tree.errorCode != 0 || tree.data == null || tree.data.isEmpty()) {
            showError();
            return;
        }
        chapters.clear();
        chapters.addAll(tree.data);
        // The tab adapter reads chapters live, so chapters must be filled before it is installed.
        mVerticalTabLayout.setTabAdapter(new VerticalTabLayout.TabAdapter() {
            @Override
            public int getCount() {
                return chapters.size();
            }

            @Override
            public String getTitle(int position) {
                return chapters.get(position).name;
            }
        });
        // Chapter 0 exists, because the empty case returned above.
        showChildren(0);
    }

    @Override
    public void showContent() {
        showLoading(false);
        // With no chapters stored the content stays hidden, so an error view set by showTree is
        // not replaced.
        if (!chapters.isEmpty()) {
            mLayoutError.setVisibility(View.GONE);
            mViewGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        showLoading(false);
        mViewGroup.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Acts only while the tab bar is bound, because the registration outlives the view.
        if (event.type == 11 && event.origin == 9 && mVerticalTabLayout != null) {
            mVerticalTabLayout.setIndicatorColor(AppUtils.getThemeColor(context));
        }
    }
}
