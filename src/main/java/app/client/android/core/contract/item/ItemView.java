package app.client.android.core.contract.item;

import app.ui.data.todo.ItemResponse;

/**
 * The todo edit screen, as ItemPresenter reports to it.
 */
public interface ItemView {
    void addItem(ItemResponse item);

    void updateItem(ItemResponse item);

    void hideLoading();

    void showError();
}
