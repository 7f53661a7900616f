package app.presenter.item;

import app.client.android.core.contract.item.ItemModel;
import app.client.android.core.contract.item.ItemView;
import app.client.android.core.model.ItemModelImpl;
import a.k.a.a.d.presenter.Presenter;

/**
 * Presenter for a single item. Its model is created once per presenter instance.
 */
public class ItemPresenter extends Presenter<ItemView> {
    public ItemModel model = new ItemModelImpl();
}
