/*
 * Delivers a loaded list to RankPresenter's view and hides the loading indicator, or shows a
 * failed load on error. Either result is skipped once the view detaches. The subscription is
 * registered in the presenter's disposables for cancellation.
 */
package app.ui.list;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ListObserver implements Observer<List> {

    public final RankPresenter presenter;

    public ListObserver(RankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(List value) {
        if(presenter.isViewAttached()){
            presenter.getView().onListLoaded(value);
            presenter.getView().hideLoading();
        }
    }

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
