package app.client.android.core.contract.page;

import app.home.model.PageItem;
import java.util.List;

/**
 * The WeChat tab's accounts, as WeChatTabsPresenter drives them.
 */
public interface WeChatTabsView {
    /**
     * Takes app.home.model.PageItem, not the cached app.data.items.PageItem.
     */
    void setPages(List<PageItem> pageItem);

    void onLoadFinished();

    void onLoadStarted();

    void onEmpty();
}
