package app.ui.detail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Same as TopArticlesObserver, but the merged list goes to onCommentsLoaded.
 */
public class AppendPageObserver implements Observer<List> {

    public final HomePresenter presenter;
    public final List items;

    public AppendPageObserver(HomePresenter presenter, List values) {
        this.presenter = presenter;
        this.items = values;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(List values) {
        if(presenter.isViewAttached()) {
            // The caller's list is changed in place, with the received entries put in front.
            items.addAll(0, values);
            presenter.getView().onCommentsLoaded(items);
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
