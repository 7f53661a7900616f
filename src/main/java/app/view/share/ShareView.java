/*
 * Callbacks that MeSharePresenter and CollectObserver make on the main thread. The id passed to
 * onDeleteSuccess and onCollectSuccess is the one the request was made with.
 */
package app.view.share;

import app.bean.article.DeleteUserArticleResult;
import app.bean.share.ShareRecord;
import app.entity.collect.CollectResult;
import java.util.List;

/**
 * The user's shared articles, as app.ui.detail2.MeSharePresenter drives them.
 */
public interface ShareView {
    void showLoading();

    void showArticles(List<ShareRecord> articles);

    void appendArticles(List<ShareRecord> articles);

    void onLoadError();

    void finishRefreshAndLoad();

    void onDeleteSuccess(DeleteUserArticleResult result, int id);

    void onCollectSuccess(CollectResult result, int id);

    void onCancelCollectSuccess(CollectResult result, int id);
}
