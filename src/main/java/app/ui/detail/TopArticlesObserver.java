package app.ui.detail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Puts the received entries in front of the first page and shows the result.
 */
public class TopArticlesObserver implements Observer<List> {

    /**
     * The first-page list is changed in place when the live entries are put in front of it.
     */
    public final HomePresenter presenter;
    /**
     * The list must be modifiable, since addAll(0, ...) changes it in place. When the view is
     * detached it is left unchanged.
     */
    public final List items;

    public TopArticlesObserver(HomePresenter presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }


    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(List value) {
        if(presenter.isViewAttached()) {
            // Inserting at index 0 keeps the order of the entries; for example 2 live items and a
            // page of 10 give 12 items with the live ones first.
            items.addAll(0, value);

            presenter.getView().onArticlesLoaded(items);

            // Loading is hidden only after the merged list is handed over, and only when a view is
            // attached.
            presenter.getView().hideLoading();
        }
    }

    /**
     * A failed live request is shown as a failed load, which ends the loading.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if(presenter.isViewAttached())
            presenter.getView().showLoadFailed();
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
