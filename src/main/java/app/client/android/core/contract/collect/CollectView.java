package app.client.android.core.contract.collect;

import app.client.android.core.entity.item.CollectItem;
import java.util.List;

/**
 * The collected articles screen, as CollectPresenter drives it.
 */
public interface CollectView {
    /**
     * Gets back the page number the list was requested with; the first page is 0.
     */
    void showCollectList(List<CollectItem> items, int page);

    void onCollectAdded(CollectItem item);

    void onUncollected(int id);

    void onLoadError();

    void finishRefreshAndLoad();
}
