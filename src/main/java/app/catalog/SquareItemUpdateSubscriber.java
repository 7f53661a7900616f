/*
 * Observer for a square-list request whose CollectResult is reported as the update of one list
 * row. The reply and the row's position go to the SquarePresenter's view; failures are logged and
 * shown as the error state, and each view call first checks isViewAttached.
 */
package app.catalog;

import app.entity.collect.CollectResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SquareItemUpdateSubscriber implements Observer {

    public final SquarePresenter presenter;
    /**
     * Fixed at construction and passed back unchanged.
     */
    public final int position;

    public SquareItemUpdateSubscriber(SquarePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    // Keeps the subscription so the presenter can dispose it later.
    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(Object data) {
        CollectResult collect = (CollectResult) data;
        if (presenter.isViewAttached()) {
            presenter.getView().onItemUpdated(collect, position);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }

    @Override
    public void onComplete() {

    }

}
