package app.ui.detail2;

import a.k.a.a.d.presenter.Presenter;
import app.feed.page.LoginModel;
import app.main.android.core.view.login.LoginView;

/**
 * The login screen's presenter; its model keeps the cookies the login answer sets.
 */
public class LoginPresenter extends Presenter<LoginView> {

    /**
     * Each presenter creates its own model when it is constructed.
     */
    public LoginModel model = new LoginModel();

}
