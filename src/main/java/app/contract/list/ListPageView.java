/*
 * Callbacks for a paged list screen: state switches (loading, content, error, load failed), full
 * and appended pages, collect results keyed by list position or by id, and delivery of a single
 * CollectItem. As a Java interface, every implementer must define all of them.
 */
package app.contract.list;

import app.client.android.core.entity.item.CollectItem;
import app.entity.collect.CollectResult;
import java.util.List;

/**
 * A paged list screen, as app.list.SearchResultPresenter and app.ui.list.RankPresenter drive it.
 */
public interface ListPageView {
    void showLoading();

    void hideLoading();

    void showList(List items);

    void showMoreList(List items);

    void showContent();

    void showError();

    void showLoadFailed();

    void onItemDeleted(CollectResult result, int position);

    void onItemUpdated(CollectResult result, int position);

    void onPageLoaded(List items);

    void onItemLoaded(CollectItem item);

    void onListLoaded(List items);

    void onCollectResult(CollectResult result, int id);
}
