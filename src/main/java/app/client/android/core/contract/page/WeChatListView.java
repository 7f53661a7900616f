package app.client.android.core.contract.page;

import app.entity.collect.CollectResult;
import java.util.List;

/**
 * A WeChat account's paged article list, as WeChatListPresenter drives it.
 */
public interface WeChatListView {
    void showLoading();

    void hideLoading();

    void showArticles(List items);

    void showMoreArticles(List items);

    /**
     * Both get the server result together with the id it concerns.
     */
    void onUncollected(CollectResult result, int id);

    void onCollected(CollectResult result, int id);

    void showError();
}
