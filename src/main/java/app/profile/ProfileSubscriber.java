package app.profile;

import app.entity.item.ItemState;

import d.a.h_2;
import d.a.l.b_2;

/**
 * Shows an item's state once the request completes, only while the view is attached.
 */
public class ProfileSubscriber implements h_2 {

    public final ProfilePresenter presenter;

    public ProfileSubscriber(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    // Keeps the subscription so the presenter can dispose it later.
    @Override
    public void e(b_2 d) {
        presenter.disposables.d(d);
    }

    @Override
    public void d(Object data) {
        // The cast requires that the stream emits ItemState.
        ItemState book = (ItemState) data;
        if (presenter.isViewAttached()) {
            presenter.getView().showItemState(book);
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
