package app.catalog;

import a.k.a.a.d.presenter.Presenter;
import app.contract.catalog.OrderView;
import app.entity.navigation.Navi;
import app.model.OrderRepository;

import d.a.h_2;
import d.a.l.b_2;

/**
 * Loads navigation data once and shows it while the view is attached.
 */
public class OrderPresenter extends Presenter<OrderView> {

    public OrderRepository repository = new OrderRepository();

    public void loadOrder() {
        // This stream skips the filter and mapper steps, so it emits the Navi object directly.
        repository.api.getNavi()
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
                        Navi order = (Navi) data;
                        if (isViewAttached()) {
                            getView().showNavi(order);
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
