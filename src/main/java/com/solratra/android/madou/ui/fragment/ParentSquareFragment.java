/*
 * Hosts three pages in a ViewPager under a SlidingTabLayout and keeps the tab colors and status
 * bar style in line with the app theme. initData() fills the parallel titles and fragments lists,
 * which the pager adapter and page listener read through this fragment, then attaches the tab
 * layout. The fragment is registered with EventBus between onCreateView() and onDestroy(). A
 * matching MessageEvent recolors the tabs on the main thread.
 */
package com.solratra.android.madou.ui.fragment;

import app.ui.AppUtils;
import a.k.a.a.d.fragment.BaseFragment;
import a.k.a.a.d.presenter.Presenter;
import app.ui.data.event.MessageEvent;
import app.home.listeners.ParentSquareFragmentPageListener;
import app.home.listeners.ParentSquareFragmentPagerAdapter;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.solratra.android.madou.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentSquareFragment extends BaseFragment {
    @BindView(R.id.square_tab)
    public SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.square_divider)
    public View mDivider;
    @BindView(R.id.square_viewpager)
    public ViewPager mViewPager;

    /**
     * Parallel lists: entry i of titles labels page i of fragments.
     */
    public List<String> titles  = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public static final int INITIAL_TAB = 0;
    /**
     * Application context set in initData(). updateTabColors() reads it, so it must not run before
     * initData().
     */
    public Context context ;
    @Override
    public Presenter createPresenter() {
        return null;
    }
    @Override
    public int getLayoutId() {
        return R.layout.parentsquare_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens on every view creation and is paired with the unregister in
        // onDestroy(); registering twice without onDestroy() in between would make EventBus throw.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        // getActivity() must be non-null here, so initData() needs the fragment to be attached.
        context = getActivity().getApplicationContext() ;
        applyStatusBarStyle();
        mSlidingTabLayout.setVisibility(View.VISIBLE);
        mDivider.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);

        // The indexed adds on empty lists put titles and pages at positions 0 to 2. Nothing clears
        // the lists, so this setup expects one call per instance.
        titles.add(0, "广场") ;
        titles.add(1,"体系") ;
        titles.add(2,"导航") ;

        fragments.add(0,new HomeSquareFragment()) ;
        fragments.add(1,new TreeFragment()) ;
        fragments.add(2,new NavigationFragment()) ;


        mViewPager.setAdapter(new ParentSquareFragmentPagerAdapter(this, getChildFragmentManager())) ;
        mViewPager.addOnPageChangeListener(new ParentSquareFragmentPageListener(this)) ;
        // The tab layout reads its titles from the pager's adapter, so it is attached after
        // setAdapter.
        mSlidingTabLayout.setViewPager(mViewPager);
        updateTabColors() ;
    }

    public final void updateTabColors() {
        mSlidingTabLayout.setIndicatorColor(AppUtils.getThemeColor(context));
        mSlidingTabLayout.setDividerColor(AppUtils.getThemeColor(context));

    }


    /**
     * Only events with type 12 and origin 9 recolor the tabs; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.type == 12 && event.origin == 9) {
            updateTabColors() ;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public  void onHiddenChanged(boolean hidden) {
        applyStatusBarStyle();
    }

    /**
     * Makes the status bar translucent and transparent, then picks icon contrast from a luminance
     * between 0 and 1. A color of luminance 1.0 gives 1.0 >= 0.5 and so LIGHT_STATUS_BAR.
     * setSystemUiVisibility replaces all flags, so the other branch also clears the light flag.
     */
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
}
