package app.contract.catalog;

import app.entity.collect.CollectResult;
import java.util.List;

/**
 * A category's paged article list, as TreeListPresenter drives it.
 */
public interface TreeListView {
    void showLoading();

    void showList(List items);

    void showMoreList(List items);

    void showContent();

    void showError();

    /**
     * position is the row index taken when the request began.
     */
    void onItemDeleted(CollectResult result, int position);

    void onItemUpdated(CollectResult result, int position);
}
