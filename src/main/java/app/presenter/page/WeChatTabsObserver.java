/*
 * Observer used by WeChatTabsPresenter: the subscription goes into its disposables, a received
 * list becomes the view's pages followed by onLoadFinished, and an error prints its stack trace
 * and reports onEmpty instead of an error state. Nothing happens without an attached view or on
 * completion.
 */
package app.presenter.page;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Receives the collect item list for WeChatTabsPresenter and shows it.
 */
public class WeChatTabsObserver implements Observer<List> {
    public final WeChatTabsPresenter presenter;

    public WeChatTabsObserver(WeChatTabsPresenter pagePresenter) {
        presenter = pagePresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(List collectItemList) {

        if (presenter.isViewAttached()) {
            presenter.getView().setPages(collectItemList);
            presenter.getView().onLoadFinished();
        }

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (presenter.isViewAttached()) {
            presenter.getView().onEmpty();
        }
    }

    @Override
    public void onComplete() {

    }
}
