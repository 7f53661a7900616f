package app.presenter.page;

import app.feed.feature.profile.WeChatTabsModel;
import app.client.android.core.contract.page.PageListView;
import app.feed.page.WeChatTabsModelImpl;
import a.k.a.a.d.presenter.Presenter;

/**
 * Presenter for the page list screen, with one model per instance.
 */
public class PageViewPresenter  extends Presenter<PageListView> {
    public WeChatTabsModel model = new WeChatTabsModelImpl();

}
