package app.catalog;

import a.k.a.a.d.presenter.Presenter;
import app.contract.catalog.CatalogModel;
import app.contract.catalog.CatalogView;
import app.model.CatalogRepository;

import d.a.h_2;
import d.a.l.b_2;

import java.util.List;

/**
 * Fetches catalog pages by page and pageId, either replacing the list or appending to it.
 */
public class CatalogPresenter extends Presenter<CatalogView> {

    public CatalogModel repository = new CatalogRepository();

    /**
     * Replaces the list; only page 0 shows the loading state.
     */
    public void refreshList(int page, int pageId) {
        // Only the first page shows the loading state.
        if (isViewAttached() && page == 0) {
            getView().showLoading();
        }
        ((CatalogRepository) repository).fetchPage(page, pageId)
                .g(d.a.p.a_2.a)
                .e(d.a.k.b.a_2.a())
                .a(new h_2() {
                    @Override
                    public void e(b_2 d) {
                        // Adding to disposables lets the presenter dispose the request later.
                        disposables.d(d);
                    }

                    @Override
                    public void d(Object data) {
                        List books = (List) data;
                        if (isViewAttached()) {
                            getView().showList(books);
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

    /**
     * Appends a later page through showMoreList and never shows the loading state.
     */
    public void loadMoreList(int page, int pageId) {
        ((CatalogRepository) repository).fetchPage(page, pageId)
                .g(d.a.p.a_2.a)
                .e(d.a.k.b.a_2.a())
                .a(new h_2() {
                    @Override
                    public void e(b_2 d) {
                        disposables.d(d);
                    }

                    @Override
                    public void d(Object data) {
                        // A non-List emission throws here before reaching the view.
                        List books = (List) data;
                        if (isViewAttached()) {
                            getView().showMoreList(books);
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
