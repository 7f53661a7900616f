/*
 * Drives CollectView for the collected-articles list. getCollectList asks the api service for one
 * page, keeps the reply only if SuccessfulCollectListFilter passes it, maps it to a CollectItem
 * list with CollectListDataMapper and shows it with its page number; uncollect removes one entry.
 * Calls run on the io scheduler, results arrive on the main thread, subscriptions join the
 * presenter's disposables and each view call checks isViewAttached.
 */
package app.client.android.core.presenter.collect;

import a.k.a.a.d.presenter.Presenter;
import app.client.android.core.contract.collect.CollectView;
import app.client.android.core.entity.item.CollectItem;
import app.entity.collect.CollectResult;
import app.feed.page.SuccessfulCollectListFilter;
import app.feed.page.CollectListDataMapper;
import app.feed.page.CollectModelImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads the user's collected articles page by page (the first page is 0) and uncollects one.
 */
public class CollectPresenter extends Presenter<CollectView> {
    public CollectModelImpl model = new CollectModelImpl();

    /**
     * page is final so the anonymous observer can hand it back with the items.
     */
    public void getCollectList(final int page) {
        model.apiService.getCollectList(page)
                .filter(SuccessfulCollectListFilter.INSTANCE)
                .map(CollectListDataMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object items) {
                        if (isViewAttached()) {
                            // The unchecked cast relies on CollectListDataMapper producing
                            // CollectItem elements.
                            getView().showCollectList((List<CollectItem>) items, page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onLoadError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // A refused page (errorCode not 0) is filtered out and ends here too.
                        if (isViewAttached()) {
                            // A failed request ends in onError instead, so the view then gets
                            // onLoadError but no finishRefreshAndLoad.
                            getView().finishRefreshAndLoad();
                        }
                    }
                });
    }

    /**
     * id is final so the reply handler can report it; both ids go to the server.
     */
    public void uncollect(final int id, int originId) {
        model.apiService.uncollect(id, originId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CollectResult result) {
                        // A reply with a nonzero errorCode is dropped: the view neither removes
                        // the entry nor shows an error.
                        if (isViewAttached() && result.errorCode == 0) {
                            getView().onUncollected(id);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onLoadError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
