package app.list;

import d.a.h_2;
import d.a.l.b_2;

import java.util.List;

/**
 * Handles a further page of the list; results are appended through showMoreList rather than
 * replacing the list.
 */
public class ListSubscriber implements h_2 {

    public final ListPresenter presenter;

    public ListSubscriber(ListPresenter presenter) {
        this.presenter = presenter;
    }

    // Keeps the subscription so the presenter can dispose it later.
    @Override
    public void e(b_2 d) {
        presenter.disposables.d(d);
    }

    @Override
    public void d(Object data) {
        // Any non-List emission throws ClassCastException here.
        List books = (List) data;
        if (presenter.isViewAttached()) {
            presenter.getView().showMoreList(books);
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
