/*
 * Receives CollectResult values for the article detail presenter and passes each one to the view's
 * showStatus; errors are only printed, and completion does nothing.
 */
package app.presenter.detail;

import app.entity.collect.CollectResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ItemStatusObserver implements Observer<CollectResult> {
    public final ArticleDetailPresenter presenter;

    public ItemStatusObserver(ArticleDetailPresenter detailPresenter) {

        presenter = detailPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the subscription to the presenter's disposables lets the presenter cancel it
        // along with its other streams.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(CollectResult collectResult) {

        // A result that arrives while no view is attached is dropped.
        if (presenter.isViewAttached()) {
            presenter.getView().showStatus(collectResult);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
