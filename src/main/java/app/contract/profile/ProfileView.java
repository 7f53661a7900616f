package app.contract.profile;

import app.data.items.ItemState;

/**
 * A screen that ProfilePresenter reports to.
 */
public interface ProfileView {
    /**
     * Takes one article or project, with its collect flag in checked.
     */
    void showItemState(ItemState item);

    void showContent();

    void showError();
}
