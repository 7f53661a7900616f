/*
 * Loads the square's shared articles one page at a time for SquareView: refreshItems replaces the
 * shown list and loadMoreItems appends to it. Both take the api service's reply for the page, keep
 * it only if SuccessfulSharedArticlesFilter passes it, map it with SharedArticlesDataMapper to the
 * list handed to the view, run the call on the io scheduler and deliver on the main thread.
 * Subscriptions join the presenter's disposables and view calls are skipped once the view is
 * detached.
 */
package app.catalog;

import a.k.a.a.d.presenter.Presenter;
import app.feed.feature.publish.SquareModel;
import app.contract.catalog.SquareView;
import app.feed.page.SquareModelImpl;
import app.feed.page.SuccessfulSharedArticlesFilter;
import app.feed.page.SharedArticlesDataMapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SquarePresenter extends Presenter<SquareView> {

    /**
     * Both loads cast this to SquareModelImpl to reach apiService, so it must hold that class or
     * they throw ClassCastException.
     */
    public SquareModel repository = new SquareModelImpl();

    public void refreshItems(int page) {
        // Only the first page shows the loading state.
        if (isViewAttached() && page == 0) {
            getView().showLoading();
        }
        ((SquareModelImpl) repository).apiService.getUserArticles(page)
                .filter(SuccessfulSharedArticlesFilter.INSTANCE)
                .map(SharedArticlesDataMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object data) {
                        // A reply the filter drops never reaches here; only the empty onComplete
                        // runs, so the view gets no list, no content state and no error, and a
                        // page-0 loading state stays shown.
                        List articles = (List) data;
                        if (isViewAttached()) {
                            getView().showItems(articles);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike refreshItems it never shows the loading state, for any page, and hands the page to
     * showMoreItems.
     */
    public void loadMoreItems(int page) {
        ((SquareModelImpl) repository).apiService.getUserArticles(page)
                .filter(SuccessfulSharedArticlesFilter.INSTANCE)
                .map(SharedArticlesDataMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object data) {
                        List articles = (List) data;
                        if (isViewAttached()) {
                            getView().showMoreItems(articles);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
