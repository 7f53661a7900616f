/*
 * Passes the HotKeys reply to HotKeysPresenter's view through showHotKeys when a view is attached,
 * and adds its subscription to the presenter's disposables. On failure the view receives no call
 * and nothing is logged, so it keeps what it already showed.
 */
package app.detail;

import app.entity.hotkey.HotKeys;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HotKeysObserver implements Observer {

    public final HotKeysPresenter presenter;

    public HotKeysObserver(HotKeysPresenter presenter) {
        this.presenter = presenter;
    }

    // Keeps the subscription so the presenter can dispose it later.
    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(Object data) {
        HotKeys result = (HotKeys) data;
        if (presenter.isViewAttached()) {
            presenter.getView().showHotKeys(result);
        }
    }

    // Errors are ignored here.
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }

}
