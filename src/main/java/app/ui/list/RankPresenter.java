/*
 * Loads pages of the coin rank for ListPageView, requesting on the io scheduler and reporting on
 * the main thread. Unsuccessful answers are filtered out and the rest are mapped to a list. That
 * list goes to onPageLoaded, followed by hideLoading. Failures call showLoadFailed, and the
 * subscription joins the inherited disposables.
 */
package app.ui.list;

import a.k.a.a.d.presenter.Presenter;
import app.feed.feature.resource.RankModel;
import app.contract.list.ListPageView;
import app.feed.page.RankModelImpl;
import app.feed.page.SuccessfulCoinRankFilter;
import app.feed.page.CoinRankDataMapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RankPresenter extends Presenter<ListPageView> {
    /**
     * Declared as RankModel but cast to RankModelImpl to reach apiService, so it must stay that
     * type.
     */
    public RankModel model= new RankModelImpl();

    public void loadPage(final int page) {
        // Only page 0 shows the loading view; later pages load without it, while hideLoading
        // follows every delivered page.
        if (isViewAttached() && page==0){
            getView().showLoading();
        }
        ((RankModelImpl) model).apiService.getCoinRank(page)
                .filter(SuccessfulCoinRankFilter.INSTANCE)
                .map(CoinRankDataMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List value) {
                        if(isViewAttached()){
                            getView().onPageLoaded(value);
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getView().showLoadFailed();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
