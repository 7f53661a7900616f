package app.presenter.page;

import app.client.android.core.contract.page.PageListModel;
import app.client.android.core.contract.page.PageListView;
import app.client.android.core.model.PageListModelImpl;
import a.k.a.a.d.presenter.Presenter;

/**
 * Presenter for the page list screen, with one model per instance.
 */
public class PageViewPresenter  extends Presenter<PageListView> {
    public PageListModel model = new PageListModelImpl();

}
