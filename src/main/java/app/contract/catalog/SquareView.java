/*
 * Callbacks SquarePresenter drives: showLoading only before a page-0 refresh, showItems for
 * refreshes, showMoreItems for later loads, each followed by showContent.
 */
package app.contract.catalog;

import app.entity.collect.CollectResult;
import java.util.List;

/**
 * The square's shared-article list, as SquarePresenter drives it.
 */
public interface SquareView {
    void showLoading();

    void showItems(List items);

    void showMoreItems(List items);

    void showContent();

    void showError();

    void onItemDeleted(CollectResult result, int position);

    void onItemUpdated(CollectResult result, int position);
}
