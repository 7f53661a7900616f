package app.catalog;

import a.k.a.a.d.presenter.Presenter;
import app.contract.catalog.StatusView;
import app.entity.navigation.Tree;
import app.model.StatusRepository;

import d.a.h_2;
import d.a.l.b_2;

/**
 * Loads the status tree once and shows it while the view is attached.
 */
public class StatusPresenter extends Presenter<StatusView> {

    public StatusRepository repository = new StatusRepository();

    public void loadStatus() {
        // There are no filter or mapper steps, so the stream must emit a Tree itself.
        repository.api.getTree()
                .g(d.a.p.a_2.a)
                .e(d.a.k.b.a_2.a())
                .a(new h_2() {
                    @Override
                    public void e(b_2 d) {
                        // Held in disposables so detaching can dispose the pending request.
                        disposables.d(d);
                    }

                    @Override
                    public void d(Object data) {
                        // Any other emitted type throws ClassCastException.
                        Tree status = (Tree) data;
                        if (isViewAttached()) {
                            getView().showTree(status);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void c(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }

                    @Override
                    public void a() {
                    }
                });
    }

}
