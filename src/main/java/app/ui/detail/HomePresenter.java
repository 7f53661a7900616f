/*
 * Loads the home tab's data for HomeView through RxJava chains that request on the io scheduler,
 * deliver on the main thread and add each subscription to the inherited disposables. loadArticles
 * and loadComments fetch a page of articles, drop unsuccessful answers and map the rest to a list.
 * For page 0 they chain a second request for the top articles, whose observer puts those in front
 * before the view sees the page; other pages go straight to the view. loadBanners emits the stored
 * banners and, when a network is connected, the fetched ones after them. Every view call is
 * guarded by isViewAttached().
 */
package app.ui.detail;

import a.k.a.a.d.cookie.CookieApiClient;
import a.k.a.a.d.presenter.Presenter;
import app.feed.feature.home.HomeModel;
import app.contract.detail.HomeView;
import app.feed.page.HomeModelImpl;
import app.feed.page.SuccessfulHomeArticlesFilter;
import app.feed.page.HomeArticlesDataMapper;
import app.feed.page.SuccessfulTopArticlesFilter;
import app.feed.page.TopArticlesDataMapper;
import app.feed.page.StoredBannersLoader;
import app.feed.page.SuccessfulBannersFilter;
import app.feed.page.CachingBannersMapper;

import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePresenter extends Presenter<HomeView> {
    /**
     * Declared as the HomeModel interface, but each method casts it to HomeModelImpl to reach
     * apiService. Assigning any other implementation would throw ClassCastException on the first
     * load.
     */
    public HomeModel model= new HomeModelImpl();

    public void loadArticles(final int page) {
        // Only page 0 shows the loading view, so later pages load without it. For page 0,
        // hideLoading comes from TopArticlesObserver once the top entries are merged.
        if (isViewAttached() && page==0){
            getView().showLoading();
        }
        ((HomeModelImpl) model).apiService.getArticles(page)
                .filter(SuccessfulHomeArticlesFilter.INSTANCE)
                .map(HomeArticlesDataMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List value) {
                        // the first page is shown together with the live entries put in front of it
                        if (page == 0)
                            ((HomeModelImpl) model).apiService.getTopArticles()
                                    .filter(SuccessfulTopArticlesFilter.INSTANCE)
                                    .map(TopArticlesDataMapper.INSTANCE)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new TopArticlesObserver(HomePresenter.this, value));
                        else if(isViewAttached()){
                            // Pages after 0 are shown exactly as mapped, with no top entries
                            // added.
                            getView().onArticlesLoaded(value);
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed page request shows the failure view and no top request is made.
                        // If the page request succeeds but the top request fails,
                        // TopArticlesObserver reports that instead.
                        if(isViewAttached())
                            getView().showLoadFailed();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only the page request is tracked here; the live request registers itself
                        // through TopArticlesObserver.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Local entries are always emitted; remote ones are added after them only when the
     * NetworkUtils.isConnected() check passes.
     */
    public void loadBanners() {
        // Only apiService is needed here, reached through the CookieApiClient type. The cast again
        // requires model to be a HomeModelImpl.
        CookieApiClient baseModel = (HomeModelImpl) model;
        // StoredBannersLoader serves as the ObservableOnSubscribe for the local list. Because of
        // subscribeOn, it runs on the io scheduler when the chain is subscribed.
        Observable localSource = Observable.create(StoredBannersLoader.INSTANCE);
        // Observable.concat subscribes to the sources in the order given, so local results reach
        // onNext before remote ones.
        Observable source = NetworkUtils.isConnected()
                ? Observable.concat(localSource, baseModel.apiService.getBanners().filter(SuccessfulBannersFilter.INSTANCE).map(CachingBannersMapper.INSTANCE))
                : localSource;
        // The connectivity check is made once, when loadBanners is called, not when the chain
        // runs. onBannersLoaded is then called once per emitted list, stored lists first. An error
        // from the stored source ends the concat before the network request is made.
        source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List value) {
                        if(isViewAttached())
                            getView().onBannersLoaded(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Banner failures use the same showLoadFailed as the article requests, so
                        // the view cannot tell them apart.
                        if(isViewAttached())
                            getView().showLoadFailed();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Loads the same article pages as loadArticles but reports them through onCommentsLoaded; page 0
     * again waits for the live entries.
     */
    public void loadComments(final int page) {
        ((HomeModelImpl) model).apiService.getArticles(page)
                .filter(SuccessfulHomeArticlesFilter.INSTANCE)
                .map(HomeArticlesDataMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List value) {
                        // For page 0, AppendPageObserver receives this page together with the top
                        // list instead of onCommentsLoaded being called here.
                        if (page == 0)
                            ((HomeModelImpl) model).apiService.getTopArticles()
                                    .filter(SuccessfulTopArticlesFilter.INSTANCE)
                                    .map(TopArticlesDataMapper.INSTANCE)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new AppendPageObserver(HomePresenter.this, value));
                        else if (isViewAttached()){
                            // Pages after 0 reach onCommentsLoaded directly, followed by
                            // hideLoading. This method itself never calls showLoading.
                            getView().onCommentsLoaded(value);
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached())
                            getView().showLoadFailed();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

}
