/*
 * The subscription joins MeSharePresenter's disposables, and onNext returns early when no view is
 * attached. Only an errorCode of 0 reports success with the stored articleId; any other code, like
 * a thrown error, goes to onLoadError. Completion does nothing.
 */
package app.presenter.share;

import app.entity.collect.CollectResult;
import app.ui.detail2.MeSharePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of uncollecting a shared article and hands it to the view with the article id.
 */
public class CancelCollectObserver implements Observer<CollectResult> {
    public final MeSharePresenter presenter;
    public final int articleId;

    public CancelCollectObserver(MeSharePresenter presenter, int articleId) {
        this.presenter = presenter;
        this.articleId = articleId;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(CollectResult result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // For example, a result with errorCode -1 still arrives through onNext but takes the else
        // branch, so the view sees the same onLoadError as for a failed request.
        if (result.errorCode == 0) {
            presenter.getView().onCancelCollectSuccess(result, articleId);
        } else {
            presenter.getView().onLoadError();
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
