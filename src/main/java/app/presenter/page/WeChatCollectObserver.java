package app.presenter.page;

import app.entity.collect.CollectResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of saving a page row and passes it to the view with the row's position.
 */
public class WeChatCollectObserver implements Observer<CollectResult> {
    public final WeChatListPresenter presenter;
    public final int position;

    public WeChatCollectObserver(WeChatListPresenter pagePresenter, int pos) {

        presenter = pagePresenter;
        position = pos;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Disposed together with the presenter's other subscriptions.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(CollectResult collectResult) {

        if (presenter.isViewAttached()) {
            presenter.getView().savePage(collectResult, position);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Printed even when no view is attached.
        e.printStackTrace();
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }

    @Override
    public void onComplete() {

    }
}
