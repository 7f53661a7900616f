package app.catalog;

import app.entity.collect.CollectResult;

import d.a.h_2;
import d.a.l.b_2;

/**
 * Deletes the row at the position captured at creation, then shows the content state.
 */
public class CatalogItemDeleteSubscriber implements h_2 {

    public final CatalogPresenter presenter;
    public final int position;

    public CatalogItemDeleteSubscriber(CatalogPresenter presenter, int position) {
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
        // A result that arrives late may target a shifted row, since the position is fixed.
        CollectResult collect = (CollectResult) data;
        if (presenter.isViewAttached()) {
            presenter.getView().onItemDeleted(collect, position);
            presenter.getView().showContent();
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
