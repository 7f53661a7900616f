package app.ui.detail2;

import app.main.android.core.model.result.LoginResult;
import app.util.android.common.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a login answer to the login screen: an accepted login as it is, a refused one (or a failed
 * request) as a toast and a null result, which hides the loading view and keeps the screen open.
 */
public class LoginObserver implements Observer<LoginResult> {

    /**
     * The result is only passed on while the view is attached; otherwise it is dropped.
     */
    public final LoginPresenter presenter;

    public LoginObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(LoginResult result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // An errorCode of 0 is the only accepted answer. Any other code sends null, so
        // onLoginResult must accept null.
        if (result.errorCode == 0) {
            presenter.getView().onLoginResult(result);
        } else {
            ToastUtil.show(result.errorMsg);
            presenter.getView().onLoginResult(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (presenter.isViewAttached()) {
            // A failed request shows a fixed message in place of a server one.
            ToastUtil.show("登录失败");
            presenter.getView().onLoginResult(null);
        }
    }

    @Override
    public void onComplete() {

    }

}
