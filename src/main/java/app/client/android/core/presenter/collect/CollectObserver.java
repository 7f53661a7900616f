/*
 * Hands the item from a collect request to CollectPresenter's view via onCollectAdded, casting it
 * to CollectItem, and turns any failure into onLoadError without logging it. The subscription
 * joins the presenter's disposables, and each view call is skipped when no view is attached.
 */
package app.client.android.core.presenter.collect;

import app.client.android.core.entity.item.CollectItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the outside link just collected and shows it at the top of the list.
 */
public class CollectObserver implements Observer<Object> {
    public final CollectPresenter presenter;

    public CollectObserver(CollectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(Object item) {
        if (presenter.isViewAttached()) {
            presenter.getView().onCollectAdded((CollectItem) item);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.isViewAttached()) {
            presenter.getView().onLoadError();
        }
    }

    @Override
    public void onComplete() {
    }
}
