/*
 * Presenter for the WeChat tabs view; its only member is a WeChatTabsModelImpl model.
 */
package app.presenter.page;

import app.feed.feature.profile.WeChatTabsModel;
import app.client.android.core.contract.page.WeChatTabsView;
import app.feed.page.WeChatTabsModelImpl;
import a.k.a.a.d.presenter.Presenter;

public class WeChatTabsPresenter  extends Presenter<WeChatTabsView> {
    public WeChatTabsModel model = new WeChatTabsModelImpl();

}
