package app.presenter.item;

import app.feed.feature.stats.FeedFeatureGC;
import app.client.android.core.contract.item.ItemView;
import app.feed.page.FeedBaseW;
import a.k.a.a.d.presenter.Presenter;

/**
 * Presenter for a single item. Its model is created once per presenter instance.
 */
public class ItemPresenter extends Presenter<ItemView> {
    public FeedFeatureGC model = new FeedBaseW();
}
