/*
 * Shows a tab strip and a ViewPager with one page per WeChat account. In initData, if the
 * presenter has a view, it subscribes a WeChatTabsObserver to the stored account list, followed by
 * the remote list when the network is up. The work runs on an io thread and the results arrive on
 * the main thread. setPages rebuilds the page fragments and titles and installs a fresh pager
 * adapter. The fragment registers with EventBus in onCreateView and unregisters in onDestroy, and
 * a matching event recolours the tabs with the theme color.
 */
package com.solratra.android.madou.ui.fragment;

import a.k.a.a.d.fragment.BaseFragment;
import a.k.a.a.d.presenter.Presenter;
import app.home.model.PageItem;
import app.ui.data.event.MessageEvent;
import app.client.android.core.contract.page.WeChatTabsView;
import app.feed.page.StoredWeChatAccountsLoader;
import app.feed.page.SuccessfulWeChatAccountsFilter;
import app.feed.page.CachingWeChatAccountsMapper;
import app.feed.page.WeChatTabsModelImpl;
import app.presenter.page.WeChatTabsObserver;
import app.presenter.page.WeChatTabsPresenter;
import app.home.listeners.WeChatPageAdder;
import app.home.listeners.WeChatTabTitleMapper;
import app.util.android.common.ContextUtils;
import app.ui.AppUtils;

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

public class WeChatFragment extends BaseFragment implements WeChatTabsView {

  @BindView(R.id.wechat_tab)
  public SlidingTabLayout mSlidingTabLayout;
  @BindView(R.id.wechat_divider)
  public View mDivider;
  @BindView(R.id.wechat_viewpager)
  public ViewPager mViewPager;


  /**
   * Assigned in initData; updateTabColors reads it, so it must not run before initData.
   */
  public Context context;
  /**
   * Cleared and refilled by WeChatPageAdder on each setPages call; the adapter indexes it by
   * position.
   */
  public ArrayList<Fragment> fragments = new ArrayList<>();
  /**
   * Only referenced here; the project list passes its own category id to loadPage.
   */
  public static final int startPage = 0;
  /**
   * Not read anywhere.
   */
  public static final int index = 0;

  /**
   * The load-state callbacks do nothing; initData makes the pager visible itself.
   */
  @Override
  public void onLoadFinished() {

  }

  @Override
  public void onLoadStarted() {

  }

  @Override
  public void onEmpty() {

  }
  /**
   * initData and setPages code cast presenter to WeChatTabsPresenter, so this must return that
   * type.
   */
  @Override
  public Presenter createPresenter() {
    return new WeChatTabsPresenter();
  }

  @Override
  public void initData() {
    // Needs an attached activity. The application context is kept for the later theme-colour
    // lookups.
    context = getActivity().getApplicationContext();
    setupStatusBar();
    WeChatTabsPresenter pagePresenter = ((WeChatTabsPresenter) presenter);
    // With no attached view nothing is loaded, but the tab strip and pager are still made visible
    // below.
    if (pagePresenter.isViewAttached()) {
      pagePresenter.getView().onLoadFinished();
      WeChatTabsModelImpl model = (WeChatTabsModelImpl) pagePresenter.model;
      // concat subscribes to the remote source only after this local one completes, so the stored
      // list is always delivered before the network list.
      Observable localSource = new ObservableCreate<>(StoredWeChatAccountsLoader.INSTANCE);
      // The remote source is appended only when the network is available
      (ContextUtils.isNetworkAvailable()
              ? Observable.concat(localSource, model.apiService.getWxChapters().filter(SuccessfulWeChatAccountsFilter.INSTANCE).map(CachingWeChatAccountsMapper.INSTANCE))
              : localSource)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new WeChatTabsObserver(pagePresenter));
    }
    // These are shown unconditionally, before any page data has arrived.
    mSlidingTabLayout.setVisibility(View.VISIBLE);
    mDivider.setVisibility(View.VISIBLE);
    mViewPager.setVisibility(View.VISIBLE);
    updateTabColors();
    // Keeps up to two pages on each side of the current one alive.
    mViewPager.setOffscreenPageLimit(2);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreateView.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Both colours come from the same theme lookup, so divider and indicator always match.
   */
  public final void updateTabColors() {
    mSlidingTabLayout.setDividerColor(AppUtils.getThemeColor(context));
    mSlidingTabLayout.setIndicatorColor(AppUtils.getThemeColor(context));
  }

  @Override
  public void setPages(List<PageItem> pageItem) {
    // The network list follows the cached one: its pages replace those of the first delivery.
    fragments.clear();
    // The adapter's page count comes from this list, so fragments must end up the same length.
    List<String> titles = (List<String>) pageItem.stream().map(WeChatTabTitleMapper.INSTANCE)
            .collect(Collectors.toList());
    // WeChatPageAdder fills fragments in the same order as titles, so getItem and getPageTitle agree
    // for each position.
    pageItem.stream().forEach(new WeChatPageAdder(this));
    // A new adapter is built on every call instead of updating the old one.
    mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override
      public int getCount() {
        return titles == null ? 0 : titles.size();
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return titles.get(position);
      }

      @Override
      public long getItemId(int position) {
        // Pages are kept by account, so a page left from an earlier list is never shown for
        // another one.
        return ((WeChatListFragment) fragments.get(position)).accountId;
      }
    });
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
    // Called after the adapter is set so the tab strip builds its tabs from the new titles.
    mSlidingTabLayout.setViewPager(mViewPager);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Registering before the view is inflated lets theme events reach the fragment from creation
    // until onDestroy.
    EventBus.getDefault().register(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.wechat_fragment;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // Reapplies the window flags whenever the fragment is shown or hidden.
    setupStatusBar();
  }

  public final void setupStatusBar() {
    getActivity().getWindow()
            .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    // Dark status-bar icons are requested when the luminance of R.color.white is at least 0.5;
    // otherwise only LAYOUT_STABLE is set. Either call replaces all earlier visibility flags.
    if (
            ColorUtils.calculateLuminance(ContextUtils.getColor(R.color.white)) >= 0.5) {
      getActivity().getWindow().getDecorView()
              .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      getActivity().getWindow().getDecorView()
              .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent event) {
    // Only events whose type is 6 and whose origin is 9 recolour the tabs. Delivery is on the main
    // thread, so views can be touched directly.
    if (event.type == 6 && event.origin == 9) {
      updateTabColors();
    }
  }

}
