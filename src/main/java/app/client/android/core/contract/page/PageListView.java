package app.client.android.core.contract.page;

import app.feed.model.cache.PageItemB;
import java.util.List;

/**
 * The WeChat tab's accounts, as PageViewPresenter drives them.
 */
public interface PageListView {
    void setPages(List<PageItemB> pageItem);

    void onLoadFinished();

    void onLoadStarted();

    void onEmpty();
}
