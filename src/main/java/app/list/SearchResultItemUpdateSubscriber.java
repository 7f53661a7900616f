/*
 * Receives the result of updating one search result item for SearchResultPresenter. The value is
 * cast to CollectResult and passed to an attached view with the position given at construction,
 * then content is shown. An error prints its stack trace and shows the error state; completion
 * does nothing.
 */
package app.list;

import app.entity.collect.CollectResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SearchResultItemUpdateSubscriber implements Observer {

    public final SearchResultPresenter presenter;
    public final int position;

    public SearchResultItemUpdateSubscriber(SearchResultPresenter presenter, int position) {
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
        // A result that arrives after the view detaches is dropped without any other effect.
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
