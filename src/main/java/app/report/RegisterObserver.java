package app.report;

import app.entity.account.RegisterResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of a register request for a RegisterPresenter; every view call is skipped once
 * the view has detached.
 */
public class RegisterObserver implements Observer {

    /**
     * Used for its view and its disposables; the observer keeps no other state.
     */
    public final RegisterPresenter presenter;

    public RegisterObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    // Keeps the subscription so the presenter can dispose it later.
    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    /**
     * The class implements the raw Observer type, so onNext receives Object and relies on the cast
     * below for its type.
     */
    @Override
    public void onNext(Object data) {
        // The cast fails with ClassCastException if the stream emits anything other than a
        // RegisterResult.
        RegisterResult result = (RegisterResult) data;
        // Both view calls are skipped together, so showContent never runs without a result being
        // shown.
        if (presenter.isViewAttached()) {
            presenter.getView().showRegisterResult(result);
            presenter.getView().showContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The stack trace is printed even when no view is attached to show the error.
        e.printStackTrace();
        // Only showError is called here; showContent is left to a later successful result.
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }

    @Override
    public void onComplete() {

    }

}
