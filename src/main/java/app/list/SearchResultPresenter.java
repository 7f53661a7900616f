/*
 * Loads one page of search results for the list page view. queryArticles(page, pageId) passes
 * through SuccessfulSearchResultsFilter, is turned into a list by SearchResultsDataMapper, runs on
 * the IO scheduler and is delivered on the Android main thread. Each subscription joins the
 * presenter's disposables, and the view is touched only while it is attached.
 */
package app.list;

import a.k.a.a.d.presenter.Presenter;
import app.feed.feature.listing.SearchResultModel;
import app.contract.list.ListPageView;
import app.feed.page.SuccessfulSearchResultsFilter;
import app.feed.page.SearchResultsDataMapper;
import app.feed.page.SearchResultModelImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchResultPresenter extends Presenter<ListPageView> {

    /**
     * fetchList casts this field to SearchResultModelImpl to reach apiService, so any other
     * SearchResultModel placed here makes fetchList throw ClassCastException.
     */
    public SearchResultModel repository = new SearchResultModelImpl();

    /**
     * Page 0 is the first page here: fetchList(0, id) shows loading and replaces the list, while
     * fetchList(1, id) skips loading and appends. pageId is passed unchanged to queryArticles.
     */
    public void fetchList(int page, String pageId) {
        // Only the first page shows the loading state.
        if (isViewAttached() && page == 0) {
            getView().showLoading();
        }
        ((SearchResultModelImpl) repository).apiService.queryArticles(page, pageId)
                .filter(SuccessfulSearchResultsFilter.INSTANCE)
                .map(SearchResultsDataMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // A response the filter rejects emits nothing, so neither the list nor
                    // showError is called for it.
                    @Override
                    public void onNext(Object data) {
                        List articles = (List) data;
                        if (isViewAttached()) {
                            // The first page replaces the shown list, later pages are appended.
                            if (page == 0) {
                                getView().showList(articles);
                            } else {
                                getView().showMoreList(articles);
                            }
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
