package com.solratra.android.madou.ui.fragment;

import app.ui.AppUtils;
import a.k.a.a.d.fragment.BaseFragment;
import a.k.a.a.d.api.BaseModel;
import a.k.a.a.d.presenter.Presenter;
import app.ui.data.event.MessageEvent;
import app.data.items.PageItem;
import app.mvp.main.core.contract.project.ProjectView;
import app.feed.page.CachingProjectTreeMapper;
import app.feed.page.StoredProjectTreeLoader;
import app.feed.page.SuccessfulProjectTreeFilter;
import app.ui.items.ProjectPresenter;
import app.ui.items.ProjectTreeObserver;
import app.home.listeners.ProjectListAddingConsumer;
import app.home.listeners.ProjectTabTitleMapper;
import app.util.android.common.ContextUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.solratra.android.madou.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the project tree and builds one tab per returned item.
 */
public class ProjectFragment extends BaseFragment implements ProjectView {
    @BindView(R.id.project_tab)
    public SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.project_divider)
    public View mDivider;
    @BindView(R.id.project_viewpager)
    public ViewPager mViewPager;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public static final int INITIAL_TAB = 0;
    public Context context ;

    public ProjectFragment() {}
    @Override
    public Presenter createPresenter() { return new ProjectPresenter(); }

    @Override
    public int getLayoutId() { return R.layout.project_fragment; }

    @Override
    public void showProjectTree(List<PageItem> data) {
        // The network list follows the cached one: its pages replace those of the first delivery.
        fragments.clear();
        // Titles and fragments come from the same list in the same order, so tab title i matches
        // page i. The consumer fills the fragments field, which is cleared first, so a second call
        // replaces the pages.
        List<String> titles = (List<String>) data.stream().map(ProjectTabTitleMapper.INSTANCE).collect(Collectors.toList());
        data.stream().forEach(new ProjectListAddingConsumer(this));
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // If data is empty the count is 0 and the pager shows no pages.
                return titles == null ? 0 : titles.size();
            }
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Pages are kept by category, so a page left from an earlier list is never shown for
                // another one.
                return ((ProjectListFragment) fragments.get(position)).cid;
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void initData() {
        context = getActivity().getApplicationContext() ;
        applyStatusBarStyle();
        updateTabColors() ;
        ProjectPresenter itemPresenter = (ProjectPresenter) this.presenter;
        BaseModel model = itemPresenter.model;
        // The stream starts from StoredProjectTreeLoader; when ContextUtils reports a network it is
        // combined with the API request through the transform and action, and the result is
        // delivered to ProjectTreeObserver for the presenter.
        Observable source = new ObservableCreate<>(StoredProjectTreeLoader.INSTANCE);
        // the API request is only added when ContextUtils reports a network
        (ContextUtils.isNetworkAvailable()
                ? Observable.concat(source, model.apiService.getProjectTree().filter(SuccessfulProjectTreeFilter.INSTANCE).map(CachingProjectTreeMapper.INSTANCE))
                : source)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProjectTreeObserver(itemPresenter));
        mSlidingTabLayout.setVisibility(View.VISIBLE);
        mDivider.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        // Keeps two pages on each side alive so swiping between neighbouring projects does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(2);
    }

    public final void updateTabColors() {
        mSlidingTabLayout.setDividerColor(AppUtils.getThemeColor(context));
        mSlidingTabLayout.setIndicatorColor(AppUtils.getThemeColor(context));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy(); a missing onDestroy() before the next
        // registration would make EventBus throw.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the tag 5, code 9 event recolours this tab strip.
        if (event.type == 5 && event.origin == 9) {
            updateTabColors() ;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) { applyStatusBarStyle(); }

    public final void applyStatusBarStyle() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        // dark status bar icons on a light background
        if (ColorUtils.calculateLuminance(ContextUtils.getColor(R.color.white)) >= 0.5) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }
}
