package app.list;

import app.entity.collect.CollectResult;

import d.a.h_2;
import d.a.l.b_2;

/**
 * Carries the adapter position of the row to remove, fixed when the request began.
 */
public class ListItemDeleteSubscriber implements h_2 {

    public final ListPresenter presenter;
    public final int position;

    public ListItemDeleteSubscriber(ListPresenter presenter, int position) {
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
        // If rows have shifted since the request began, the stored position may point to a
        // different item.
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
