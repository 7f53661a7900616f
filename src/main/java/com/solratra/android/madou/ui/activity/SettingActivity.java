/*
 * Hosts the settings screen. initData sets up the toolbar, applies the theme color and places a
 * SettingFragment in the container. A bus event of type 9 with origin 9 repaints the toolbar and
 * status bar with the current theme color. The subscription lasts from initData to onDestroy.
 */
package com.solratra.android.madou.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import a.k.a.a.d.base.BaseActivity;
import a.k.a.a.d.presenter.Presenter;
import app.home.listeners.SettingFragment;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;

import com.solratra.android.madou.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置：主题颜色、清除缓存、退出登录
 */
public class SettingActivity extends BaseActivity {
    public Toolbar mToolbar;
    public SettingFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public Presenter createPresenter() {
        // No presenter; the screen's work is done by the fragment.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mToolbar = findViewById(R.id.setting_toolbar);
        mToolbar.setTitle(R.string.tools_setting);
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        applyThemeColor();
        fragment = new SettingFragment();
        // The fragment's listeners open their dialogs on this activity.
        fragment.parentActivity = this;
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // initData returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.setting_container, fragment).commitNow();
    }

    /**
     * Reads the theme color on every call, so calling it again picks up a changed value.
     */
    public void applyThemeColor() {
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        getWindow().setStatusBarColor(AppUtils.getThemeColor(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only this exact type and origin pair repaints; every other event is ignored.
        if (event.type == 9 && event.origin == 9) {
            applyThemeColor();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData.
        EventBus.getDefault().unregister(this);
    }
}
