package app.client.android.core.contract.item;

import app.ui.data.todo.ItemResponse;

/**
 * The todo edit screen, as TodoEditPresenter reports to it.
 */
public interface TodoEditView {
    void addItem(ItemResponse item);

    void updateItem(ItemResponse item);

    void hideLoading();

    void showError();
}
