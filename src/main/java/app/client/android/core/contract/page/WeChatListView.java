package app.client.android.core.contract.page;

import app.entity.collect.CollectResult;
import java.util.List;

/**
 * A WeChat account's paged article list, as WeChatListPresenter drives it.
 */
public interface WeChatListView {
    void showLoading();

    void hideLoading();

    void refreshPages(List items);

    void appendPages(List items);

    void showPage(CollectResult result, int id);

    void savePage(CollectResult result, int id);

    void showError();
}
