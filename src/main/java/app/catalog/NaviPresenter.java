/*
 * Fetches the navigation groups for NaviView each time loadNavi is called. The request runs on the
 * io scheduler and its reply is delivered on the Android main thread; the subscription is kept in
 * the presenter's disposables. Every view call is guarded by isViewAttached, so a reply arriving
 * after the view detaches is dropped.
 */
package app.catalog;

import a.k.a.a.d.presenter.Presenter;
import app.contract.catalog.NaviView;
import app.entity.navigation.Navi;
import app.feed.page.NavigationModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NaviPresenter extends Presenter<NaviView> {

    public NavigationModel repository = new NavigationModel();

    public void loadNavi() {
        repository.apiService.getNavi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object data) {
                        // The raw observer receives Object, so the reply is cast here; showNavi
                        // runs before showContent, so the groups are set before the content state
                        // is shown.
                        Navi order = (Navi) data;
                        if (isViewAttached()) {
                            getView().showNavi(order);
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
