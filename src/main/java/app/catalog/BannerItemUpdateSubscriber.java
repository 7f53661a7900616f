package app.catalog;

import app.entity.collect.CollectResult;

import d.a.h_2;
import d.a.l.b_2;

/**
 * Updates the row at the captured position; unlike the catalog version it leaves the content state
 * alone.
 */
public class BannerItemUpdateSubscriber implements h_2 {

    public final BannerPresenter presenter;
    public final int position;

    public BannerItemUpdateSubscriber(BannerPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    // Keeps the subscription so the presenter can dispose it later.
    @Override
    public void e(b_2 d) {
        presenter.disposables.d(d);
    }

    @Override
    public void d(Object data) {
        CollectResult collect = (CollectResult) data;
        if (presenter.isViewAttached()) {
            // The position is passed as is, so rows must not move while the request is pending.
            presenter.getView().onItemUpdated(collect, position);
        }
    }

    @Override
    public void c(Throwable e) {
        e.printStackTrace();
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }

    @Override
    public void a() {

    }

}
