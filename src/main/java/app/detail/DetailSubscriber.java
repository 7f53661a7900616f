package app.detail;

import app.entity.hotkey.HotKeys;

import d.a.h_2;
import d.a.l.b_2;

/**
 * Delivers hot keys to the view; unlike the other subscribers it never calls showContent.
 */
public class DetailSubscriber implements h_2 {

    public final DetailPresenter presenter;

    public DetailSubscriber(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    // Keeps the subscription so the presenter can dispose it later.
    @Override
    public void e(b_2 d) {
        presenter.disposables.d(d);
    }

    @Override
    public void d(Object data) {
        // Emissions other than HotKeys throw ClassCastException.
        HotKeys result = (HotKeys) data;
        if (presenter.isViewAttached()) {
            presenter.getView().showHotKeys(result);
        }
    }

    // Errors are ignored here.
    @Override
    public void c(Throwable e) {
    }

    @Override
    public void a() {

    }

}
