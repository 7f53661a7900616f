/*
 * Shows the user's name and avatar, and fetches coin count and rank over the API for the info
 * line. When nobody is logged in, it resets the stored values and shows login prompts instead.
 * initData runs loadUserInfo first. A swipe refresh and type 2 events with origin 1 or 2 run it
 * again. Registration happens in onCreateView behind a guard, and the fragment unregisters in
 * onDestroy.
 */
package com.solratra.android.madou.ui.fragment;

import a.k.a.a.d.fragment.BaseFragment;
import a.k.a.a.d.presenter.Presenter;
import app.feed.model.coin.CoinInfo;
import app.feed.page.ProfileModelImpl;
import app.profile.ProfilePresenter;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;
import app.util.android.common.ToastUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solratra.android.madou.Custom.userimage.CustomUserAvatar;
import com.solratra.android.madou.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The me tab: the logged-in user's name, coins and rank (an invitation to log in otherwise) and the
 * entries to the user's screens.
 */
public class MeFragment extends BaseFragment {
    public TextView meName;
    public TextView meInfo;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public CustomUserAvatar mCircleUserImageView;

    public Context context;
    /**
     * Both values are kept as display strings and reset to "0" on logout.
     */
    public String rank = "0";
    public String coinCount = "0";

    @Override
    public int getLayoutId() {
        return R.layout.account_me;
    }

    @Override
    public Presenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again for the same fragment, and EventBus throws if a subscriber
        // registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        context = getActivity().getApplicationContext();
        mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getThemeColor(context));
        // A pull reruns the whole load; every path below stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadUserInfo);
        loadUserInfo();
    }

    public void loadUserInfo() {
        // Logged out means no request is sent, so the spinner must be stopped here, since no
        // callback will stop it.
        if (!AppUtils.isLoggedIn()) {
            rank = "0";
            coinCount = "0";
            meName.setText(R.string.account_click_login);
            meInfo.setText(R.string.account_login_for_info);
            mCircleUserImageView.setName(null);
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        meName.setText(AppUtils.getLoginUserName());
        mCircleUserImageView.setName(AppUtils.getLoginUserName());
        ProfilePresenter profilePresenter = (ProfilePresenter) presenter;
        // The subscription is added to the presenter's disposables; the cast chain requires the
        // repository to be a ProfileModelImpl.
        profilePresenter.disposables.add(((ProfileModelImpl) profilePresenter.repository).apiService.getCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCoinInfo, e -> {
                    // On a network error the old coin text stays; only the spinner stops and a
                    // toast appears.
                    e.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                    ToastUtil.show("加载失败");
                }));
    }

    public void showCoinInfo(CoinInfo info) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A server error code or missing data keeps the previous text and shows the server's
        // message instead.
        if (info.errorCode != 0 || info.data == null) {
            ToastUtil.show(info.errorMsg);
            return;
        }
        rank = String.valueOf(info.data.rank);
        coinCount = String.valueOf(info.data.coinCount);
        // With coinCount 120 and rank 35, this reads "积分 120  排名 35".
        meInfo.setText("积分 " + coinCount + "  排名 " + rank);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only type 2 events count, and only once the views exist; before that, initData loads
        // anyway.
        if (event.type != 2 || meName == null) {
            return;
        }
        if (event.origin == 1 || event.origin == 2) {
            loadUserInfo();
        } else if (event.origin == 9) {
            // Origin 9 redraws the avatar and recolours the refresh spinner with the theme colour.
            mCircleUserImageView.invalidate();
            mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getThemeColor(context));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
