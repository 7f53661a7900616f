/*
 * Delivers a CollectResult to RankPresenter's view together with the page number fixed at
 * construction, then hides the loading indicator. On error it shows a failed load instead. Results
 * are skipped once the view detaches.
 */
package app.ui.list;

import app.entity.collect.CollectResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PageObserver implements Observer<CollectResult> {

    public final RankPresenter presenter;
    /**
     * The page this request was made for, passed back with the result so the view can tell pages
     * apart.
     */
    public final int page;

    public PageObserver(RankPresenter presenter, int page) {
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
