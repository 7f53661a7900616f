/*
 * Observer for a category-list request whose CollectResult is reported as the update of one row.
 * The reply and the row's position go to TreeListPresenter's view, which is then switched to the
 * content state; failures are logged and shown as the error state, and every view call first
 * checks isViewAttached.
 */
package app.catalog;

import app.entity.collect.CollectResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TreeListItemUpdateSubscriber implements Observer {

    public final TreeListPresenter presenter;
    public final int position;

    public TreeListItemUpdateSubscriber(TreeListPresenter presenter, int position) {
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
            presenter.getView().showContent();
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
