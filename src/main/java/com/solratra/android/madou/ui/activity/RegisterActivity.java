/*
 * Takes a username, a password and its repeat, and sends them through the register presenter's
 * model service, on the io scheduler, with results on the main thread. RegisterObserver passes the
 * answer back to the presenter, which reaches this view through showRegisterResult, showContent or
 * showError. On success it opens LoginActivity with the entered values in extras and closes
 * itself; on failure it shows the server's message.
 */
package com.solratra.android.madou.ui.activity;

import a.k.a.a.d.base.BaseActivity;
import a.k.a.a.d.presenter.Presenter;
import app.contract.report.RegisterView;
import app.entity.account.RegisterResult;
import app.report.RegisterPresenter;
import app.report.RegisterObserver;
import app.ui.AppUtils;
import app.util.android.common.ToastUtil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.solratra.android.madou.Custom.loading.LoadingView;
import com.solratra.android.madou.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Register screen: a new account is sent to the server and, once accepted, the login screen opens
 * filled in with it.
 */
public class RegisterActivity extends BaseActivity implements RegisterView {

    public Toolbar mToolbar;
    public EditText mUsername;
    public EditText mPassword;
    public EditText mRePassword;
    public Button mRegisterButton;
    public LoadingView mLoading;

    @Override
    public int getLayoutId() {
        return R.layout.account_register;
    }

    @Override
    public Presenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar = findViewById(R.id.account_register_toolbar);
        mUsername = findViewById(R.id.account_register_username);
        mPassword = findViewById(R.id.account_register_password);
        mRePassword = findViewById(R.id.account_register_repassword);
        mRegisterButton = findViewById(R.id.account_register_button);
        mLoading = findViewById(R.id.account_register_loading);

        getWindow().setStatusBarColor(AppUtils.getThemeColor(this));
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        mToolbar.setTitle(R.string.account_register);
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tints the button background with the theme color; SRC_ATOP keeps the drawable's own
        // shape.
        mRegisterButton.getBackground().setColorFilter(AppUtils.getThemeColor(this), PorterDuff.Mode.SRC_ATOP);
        mRegisterButton.setOnClickListener(v -> register());
    }

    public void register() {
        String username = mUsername.getText().toString();
        String password = mPassword.getText().toString();
        String repassword = mRePassword.getText().toString();
        // Only emptiness is checked here; the two passwords are not compared, and all three are
        // sent as typed.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password) || TextUtils.isEmpty(repassword)) {
            ToastUtil.show(getString(R.string.complete_info));
            return;
        }
        // The loading view is shown before the request goes out; only showContent and showError
        // hide it again.
        mLoading.setVisibility(View.VISIBLE);
        mLoading.startLoading();
        // The cast relies on createPresenter returning a RegisterPresenter.
        RegisterPresenter registerPresenter = (RegisterPresenter) presenter;
        registerPresenter.model.apiService.register(username, password, repassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterObserver(registerPresenter));
    }

    @Override
    public void showRegisterResult(RegisterResult result) {
        // errorCode 0 means the account was accepted.
        if (result.errorCode == 0) {
            Intent intent = new Intent(this, LoginActivity.class);
            // The login screen receives the username under "referrer" and the password under
            // "collect"; both are read from the fields now, when the answer arrives.
            intent.putExtra("referrer", mUsername.getText().toString());
            intent.putExtra("collect", mPassword.getText().toString());
            startActivity(intent);
            // Closing this screen keeps Back on the login screen from returning to the register
            // form.
            finish();
        } else {
            ToastUtil.show(result.errorMsg);
        }
    }

    @Override
    public void showContent() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        mLoading.setVisibility(View.GONE);
        ToastUtil.show("注册失败");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
