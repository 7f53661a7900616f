/*
 * Binds LoginActivity's views and attaches debounced click handlers to its login and register
 * buttons. The login handler checks both fields, shows the loading view and stores the typed
 * values on the activity. If the presenter still has its view attached, it then calls onLoginStart
 * and sends the request through the presenter's model API service. The register handler opens
 * RegisterActivity and finishes this screen. unbind clears the fields and removes both listeners,
 * and it can run only once.
 */
package com.solratra.android.madou.ui.activity;

import app.ui.detail2.LoginObserver;
import app.ui.detail2.LoginPresenter;
import app.util.android.common.ToastUtil;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solratra.android.madou.Custom.CustomEditText;
import com.solratra.android.madou.Custom.loading.LoadingView;
import com.solratra.android.madou.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;
  /**
   * Kept so that unbind can detach the click listeners from these views.
   */
  public View loginButtonView;
  public View registerButtonView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mUsername = Utils.castView(Utils.findRequiredView(source, R.id.username, "field 'mUsername'"), R.id.username, "field 'mUsername'", EditText.class);
    target.mPassword = Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'mPassword'"), R.id.password, "field 'mPassword'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLoginButton' and method 'login'");
    target.mLoginButton = Utils.castView(view, R.id.login, "field 'mLoginButton'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one press starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // Validates the input and starts the login request
        LoginActivity activity = target;
        // Both fields must be non-empty; for example, a username with a blank password shows the
        // complete_info toast and sends nothing.
        if (!TextUtils.isEmpty(activity.mUsername.getText()) && !TextUtils.isEmpty(activity.mPassword.getText())) {
          activity.mLoading.setVisibility(View.VISIBLE);
          activity.mLoading.startLoading();
          activity.username = activity.mUsername.getText().toString();
          String password = activity.password = activity.mPassword.getText().toString();
          // The cast holds because createPresenter in LoginActivity returns a LoginPresenter.
          LoginPresenter presenter = (LoginPresenter) activity.presenter;
          String username = activity.username;
          // No request is sent unless the presenter still has its view attached.
          if (presenter.isViewAttached()) {
            presenter.getView().onLoginStart();
            // The request runs on the io scheduler and its result is handled on the main thread,
            // where LoginObserver updates the views.
            presenter.model.apiService.login(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver(presenter));
          }
        } else {
          ToastUtil.show(activity.appContext.getString(R.string.complete_info));
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.go_register, "field 'mRegister' and method 'register'");
    // The register button is cast only to check its type; no field keeps it.
    Utils.castView(view, R.id.go_register, "field 'mRegister'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        Activity activity = target;
        Intent intent = new Intent(activity, RegisterActivity.class);
        // This screen finishes after starting registration, so going back from there does not
        // return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
      }
    });
    // The loading view and toolbar are bound after the listeners are set, which works because the
    // handlers read them only when clicked.
    target.mLoading = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'mLoading'"), R.id.loading_view, "field 'mLoading'", LoadingView.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.login_toolbar, "field 'mToolbar'"), R.id.login_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsername = null;
    target.mPassword = null;
    target.mLoginButton = null;
    target.mLoading = null;
    target.mToolbar = null;

    // The listeners are removed so these views no longer reach the cleared target.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
