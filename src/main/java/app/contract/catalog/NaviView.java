package app.contract.catalog;

import app.entity.navigation.Navi;

/**
 * The navigation link groups, as NaviPresenter drives them.
 */
public interface NaviView {
    void showNavi(Navi navi);

    /**
     * Called after showNavi, once the data is set.
     */
    void showContent();

    void showError();
}
