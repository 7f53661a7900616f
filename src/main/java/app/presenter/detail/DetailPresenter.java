package app.presenter.detail;

import app.client.android.core.contract.detail.DetailView;
import app.feed.page.ArticleDetailModelImpl;
import a.k.a.a.d.presenter.Presenter;

/**
 * Presenter for the detail screen, with one model per instance.
 */
public class DetailPresenter extends Presenter<DetailView> {
    public ArticleDetailModelImpl model = new ArticleDetailModelImpl();
}
