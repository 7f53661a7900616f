/*
 * Presenter for the article detail view; its only member is an ArticleDetailModelImpl created on
 * construction.
 */
package app.presenter.detail;

import app.client.android.core.contract.detail.ArticleDetailView;
import app.feed.page.ArticleDetailModelImpl;
import a.k.a.a.d.presenter.Presenter;

public class ArticleDetailPresenter extends Presenter<ArticleDetailView> {
    public ArticleDetailModelImpl model = new ArticleDetailModelImpl();
}
