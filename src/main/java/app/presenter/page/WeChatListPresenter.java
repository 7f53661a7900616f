/*
 * Both loads call getWxArticles(id, page), keep only responses SuccessfulWeChatArticlesFilter
 * accepts, turn them into lists through WeChatArticlesDataMapper, fetch on the IO scheduler and
 * deliver on the Android main thread. Each subscription is added to the presenter's disposables,
 * and each callback checks that a view is still attached before touching it. The two methods
 * differ only in the loading indicator and in replacing or appending the articles.
 */
package app.presenter.page;

import app.feed.feature.saved.WeChatListModel;
import app.client.android.core.contract.page.WeChatListView;
import app.feed.page.WeChatListModelImpl;
import app.feed.page.SuccessfulWeChatArticlesFilter;
import app.feed.page.WeChatArticlesDataMapper;
import a.k.a.a.d.presenter.Presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter of one WeChat account's paged articles. refreshPage replaces the shown list and loadNextPage appends
 * to it.
 */
public class WeChatListPresenter extends Presenter<WeChatListView> {
    /**
     * Both loads cast this field to WeChatListModelImpl to reach apiService, so any other
     * WeChatListModel placed here makes them throw ClassCastException.
     */
    public WeChatListModel model = new WeChatListModelImpl();

    /**
     * The account id and page are passed unchanged to getWxArticles. Only page 1 shows the loading
     * indicator, so it counts as the first page.
     */
    public void refreshPage(int id, int page) {
        // refreshPage(id, 0) therefore replaces the list without ever showing loading, and page
        // numbers other than 1 behave the same way.
        if (isViewAttached() && page == 1) {
            getView().showLoading();
        }

        ((WeChatListModelImpl) model).apiService.getWxArticles(id, page)
                .filter(SuccessfulWeChatArticlesFilter.INSTANCE)
                .map(WeChatArticlesDataMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List articles) {

                        if (isViewAttached()) {
                            // Replaces the shown articles with the new list.
                            getView().showArticles(articles);
                            getView().hideLoading();
                        }
                    }

                    // The error path prints the stack trace and shows the error state but does not
                    // call hideLoading.
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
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
     * Never shows the loading indicator, yet hides it on success. Called with page 2 after
     * refreshPage(id, 1), the second page's articles reach showMoreArticles and are added after
     * the first page.
     */
    public void loadNextPage(int id, int page) {
        ((WeChatListModelImpl) model).apiService.getWxArticles(id, page)
                .filter(SuccessfulWeChatArticlesFilter.INSTANCE)
                .map(WeChatArticlesDataMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List articles) {

                        if (isViewAttached()) {
                            // Appends to the shown articles.
                            getView().showMoreArticles(articles);
                            getView().hideLoading();
                        }
                    }

                    // A response the filter rejects reaches neither onNext nor onError, so the
                    // view gets no update for it.
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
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
