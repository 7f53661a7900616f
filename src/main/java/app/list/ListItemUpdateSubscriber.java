package app.list;

import app.entity.collect.CollectResult;

import d.a.h_2;
import d.a.l.b_2;

/**
 * Carries the adapter position captured when the request began, so the result updates that same
 * row.
 */
public class ListItemUpdateSubscriber implements h_2 {

    public final ListPresenter presenter;
    public final int position;

    public ListItemUpdateSubscriber(ListPresenter presenter, int position) {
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
        // The position is not checked against the current list, so it must still be valid when the
        // result arrives.
        CollectResult collect = (CollectResult) data;
        if (presenter.isViewAttached()) {
            presenter.getView().onItemUpdated(collect, position);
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
