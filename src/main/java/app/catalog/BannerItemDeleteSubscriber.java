package app.catalog;

import app.entity.collect.CollectResult;

import d.a.h_2;
import d.a.l.b_2;

/**
 * Removes the row at the position captured when the request began; it does not call showContent.
 */
public class BannerItemDeleteSubscriber implements h_2 {

    public final BannerPresenter presenter;
    public final int position;

    public BannerItemDeleteSubscriber(BannerPresenter presenter, int position) {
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
            // Results arriving out of order may target shifted rows, since the position is fixed.
            presenter.getView().onItemDeleted(collect, position);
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
