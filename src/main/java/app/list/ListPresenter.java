package app.list;

import a.k.a.a.d.presenter.Presenter;
import app.contract.list.ListModel;
import app.contract.list.ListPageView;
import app.model.ListEntityFilter;
import app.model.ListEntityMapper;
import app.model.ListRepository;

import d.a.h_2;
import d.a.l.b_2;

import java.util.List;

public class ListPresenter extends Presenter<ListPageView> {

    public ListModel repository = new ListRepository();

    /**
     * Loads one page of the list for pageId; the filter drops entries before the mapper converts
     * them.
     */
    public void fetchList(int page, String pageId) {
        // Only the first page shows the loading state.
        if (isViewAttached() && page == 0) {
            getView().showLoading();
        }
        ((ListRepository) repository).api.getListByKey(page, pageId)
                .c(ListEntityFilter.INSTANCE)
                .d(ListEntityMapper.INSTANCE)
                .g(d.a.p.a_2.a)
                .e(d.a.k.b.a_2.a())
                .a(new h_2() {
                    @Override
                    public void e(b_2 d) {
                        // Registered with the presenter's disposables so the request can be
                        // disposed later.
                        disposables.d(d);
                    }

                    @Override
                    public void d(Object data) {
                        List books = (List) data;
                        // The view may detach before the response arrives, so every view call
                        // checks first.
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
}
