package app.client.android.core.contract.detail;

import app.entity.collect.CollectResult;

/**
 * A screen that collects or uncollects one article.
 */
public interface ArticleDetailView {
    /**
     * Both methods get the whole CollectResult of one request.
     */
    void showDetail(CollectResult result);

    void showStatus(CollectResult result);
}
