/*
 * Login screen: initData fills in the username and password from intent extras and colours the
 * status bar, toolbar and button with the theme color. The login request is started by the click
 * handler in the view binding, through the LoginPresenter from createPresenter, and its result
 * comes back through onLoginResult. A non-null result posts a fixed run of MessageEvents marked
 * with origin 1, the last one on the default EventBus, and then closes the screen.
 */
package com.solratra.android.madou.ui.activity;

import a.c.a.a.EventChain;
import a.k.a.a.d.base.BaseActivity;
import a.k.a.a.d.presenter.Presenter;
import app.ui.data.event.MessageEvent;
import app.main.android.core.model.result.LoginResult;
import app.ui.detail2.LoginPresenter;
import app.main.android.core.view.login.LoginView;
import app.ui.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solratra.android.madou.Custom.CustomEditText;
import com.solratra.android.madou.Custom.loading.LoadingView;
import com.solratra.android.madou.R;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.username)
    public EditText mUsername;
    @BindView(R.id.password)
    public CustomEditText mPassword;
    @BindView(R.id.login)
    public Button mLoginButton;

    @BindView(R.id.loading_view)
    public LoadingView mLoading;

    @BindView(R.id.login_toolbar)
    public Toolbar mToolbar;

    public String username;
    public String password;
    public Context appContext;
    public String referrerUsername;
    public String savedPassword;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        appContext = getApplicationContext();

        try {
            // When the intent has no extras, getExtras returns null, and the catch then skips both
            // prefills.
            referrerUsername = getIntent().getExtras().getString("referrer");
            savedPassword = getIntent().getExtras().getString("collect");

            mUsername.setText(referrerUsername);
            mPassword.setText(savedPassword);

        } catch (Exception e) {
            e.printStackTrace();
        }
        getWindow().setStatusBarColor(AppUtils.getThemeColor(appContext));

        mToolbar.setBackgroundColor(AppUtils.getThemeColor(appContext));
        mToolbar.setTitle(R.string.login);
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);

        // The back arrow is set up only when an action bar exists; presses on it are handled in
        // onOptionsItemSelected.
        if (getSupportActionBar()!=null){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // SRC_ATOP tints the button background with the theme color while keeping its shape.
        mLoginButton.getBackground().setColorFilter(AppUtils.getThemeColor(appContext), PorterDuff.Mode.SRC_ATOP);

    }

    @Override
    public void onLoginResult(LoginResult result) {
        // The loading view is hidden for every result, null included, but only a non-null result
        // goes on to post events.
        mLoading.setVisibility(View.GONE);
        if (result != null) {
            // Each event is handed on and a fresh one is returned for the next message
            MessageEvent event = new MessageEvent();
            event.type = 3;
            event.origin = 1;
            // The order of events is fixed: types 3, 4, 7, 5, 6, then 2 with the username as
            // message, then 16 and 18.
            event = EventChain.postAndCreate(event);
            event.type = 4;
            event.origin = 1;
            event = EventChain.postAndCreate(event);
            event.type = 7;
            event.origin = 1;
            event = EventChain.postAndCreate(event);
            event.type = 5;
            event.origin = 1;
            event = EventChain.postAndCreate(event);
            event.type = 6;
            event.origin = 1;
            event = EventChain.postAndCreate(event);
            event.type = 2;
            event.origin = 1;
            event.message = mUsername.getText().toString();
            event = EventChain.postAndCreate(event);
            event.type = 16;
            event.origin = 1;
            event = EventChain.postAndCreate(event);
            event.type = 18;
            event.origin = 1;
            // The last event is posted straight to EventBus rather than through EventChain, and
            // the screen closes after it.
            EventBus.getDefault().post(event);

            finish();
        }
    }

    @Override
    public void onLoginStart() {

    }

    @Override
    public void onLoginError() {

    }


    @Override
    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
