/*
 * Receives an extra page of search results for SearchResultPresenter: the emitted value is cast to
 * List and appended through showMoreList on an attached view, then content is shown. Errors print
 * their stack trace and show the error state; completion does nothing.
 */
package app.list;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchResultMoreObserver implements Observer {

    public final SearchResultPresenter presenter;

    public SearchResultMoreObserver(SearchResultPresenter presenter) {
        this.presenter = presenter;
    }

    // Keeps the subscription so the presenter can dispose it later.
    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(Object data) {
        List articles = (List) data;
        if (presenter.isViewAttached()) {
            presenter.getView().showMoreList(articles);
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
