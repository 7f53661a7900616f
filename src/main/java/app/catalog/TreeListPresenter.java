/*
 * Loads one category's articles page by page for TreeListView: refreshList replaces the shown list
 * and loadMoreList appends to it. Both pass the page and pageId to the repository's fetchPage, run
 * it on the io scheduler and deliver on the main thread; the emitted list goes to the view
 * unfiltered, followed by the content state. Subscriptions join the presenter's disposables and
 * every view call is skipped once the view is detached.
 */
package app.catalog;

import a.k.a.a.d.presenter.Presenter;
import app.feed.feature.listing.TreeListModel;
import app.contract.catalog.TreeListView;
import app.feed.page.TreeListModelImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TreeListPresenter extends Presenter<TreeListView> {

    /**
     * Both loads cast this to TreeListModelImpl to call fetchPage, so it must hold that class or
     * they throw ClassCastException.
     */
    public TreeListModel repository = new TreeListModelImpl();

    /**
     * A success replaces the list through showList; any failure is logged and switches the view to
     * the error state.
     */
    public void refreshList(int page, int pageId) {
        // Only the first page shows the loading state.
        if (isViewAttached() && page == 0) {
            getView().showLoading();
        }
        ((TreeListModelImpl) repository).fetchPage(page, pageId)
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
                            getView().showList(articles);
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
     * Same request as refreshList, but it never shows the loading state and hands the page to
     * showMoreList.
     */
    public void loadMoreList(int page, int pageId) {
        ((TreeListModelImpl) repository).fetchPage(page, pageId)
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
                            getView().showMoreList(articles);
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
