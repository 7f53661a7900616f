package app.contract.detail;

import app.entity.collect.CollectResult;
import java.util.List;

/**
 * The home tab: articles, pinned ones and banners, as app.ui.detail.HomePresenter drives them.
 */
public interface HomeView {
    void showLoading();

    void hideLoading();

    void onArticlesLoaded(List items);

    void onCommentsLoaded(List items);

    void onBannersLoaded(List items);

    void onRelatedLoaded(List items);

    /**
     * id is the article the request was for; the result is passed on whatever its errorCode.
     */
    void onCollectResult(CollectResult result, int id);

    void onUncollectResult(CollectResult result, int id);

    void showLoadFailed();
}
