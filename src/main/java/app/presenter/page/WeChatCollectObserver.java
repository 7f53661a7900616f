/*
 * The subscription joins WeChatListPresenter's disposables. A CollectResult goes to an attached
 * view's onCollected with the id fixed at construction, and its errorCode is not checked here; a
 * failure prints its stack trace and shows the error state, and completion does nothing.
 */
package app.presenter.page;

import app.entity.collect.CollectResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of collecting an article and passes it to the view with the article id.
 */
public class WeChatCollectObserver implements Observer<CollectResult> {
    public final WeChatListPresenter presenter;
    public final int id;

    public WeChatCollectObserver(WeChatListPresenter presenter, int id) {

        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(CollectResult collectResult) {

        if (presenter.isViewAttached()) {
            presenter.getView().onCollected(collectResult, id);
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
