/*
 * Passes the answer of a collect request on a home article to HomePresenter's view through
 * onCollectResult, together with the stored page. The answer is passed on whatever its errorCode,
 * so the view must check it. A failure shows the load failure, and the subscription joins the
 * presenter's disposables.
 */
package app.ui.detail;

import app.entity.collect.CollectResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomeCollectObserver implements Observer<CollectResult> {

    public final HomePresenter presenter;
    public final int page;

    public HomeCollectObserver(HomePresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(CollectResult value) {
        if(presenter.isViewAttached()){
            presenter.getView().onCollectResult(value, page);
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
