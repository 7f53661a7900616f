/*
 * Forwards a related-items list to HomePresenter's view, and reports a failure as a failed load.
 * Either result is dropped if the view has detached. The subscription is added to the presenter's
 * disposables, so clearing that set cancels the request.
 */
package app.ui.detail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RelatedObserver implements Observer<List> {

    public final HomePresenter presenter;

    public RelatedObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(List value) {
        if(presenter.isViewAttached())
            presenter.getView().onRelatedLoaded(value);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if(presenter.isViewAttached())
            presenter.getView().showLoadFailed();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // presenter.disposables must already exist when subscribing, or this call throws.
        presenter.disposables.add(d);
    }

}
