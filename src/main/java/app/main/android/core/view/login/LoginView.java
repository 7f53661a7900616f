package app.main.android.core.view.login;

import app.main.android.core.model.result.LoginResult;

/**
 * The login screen, as app.ui.detail2.LoginPresenter reports to it.
 */
public interface LoginView {
    /**
     * Receives the whole response, not just the Account payload.
     */
    void onLoginResult(LoginResult result);

    void onLoginStart();

    void onLoginError();

    void hideLoading();
}
