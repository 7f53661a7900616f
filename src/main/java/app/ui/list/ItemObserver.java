/*
 * Passes one CollectItem from a request to RankPresenter's view and then hides the loading
 * indicator, or shows a failed load on error. Results that arrive after the view detaches are
 * ignored. The subscription goes into the presenter's disposables, so clearing that set cancels a
 * pending request.
 */
package app.ui.list;

import app.client.android.core.entity.item.CollectItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ItemObserver implements Observer<CollectItem> {

    public final RankPresenter presenter;

    public ItemObserver(RankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(CollectItem value) {
        if(presenter.isViewAttached()){
            presenter.getView().onItemLoaded(value);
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
