package app.contract.catalog;

import app.entity.navigation.Navi;

/**
 * The navigation link groups, as OrderPresenter drives them.
 */
public interface OrderView {
    void showNavi(Navi navi);

    void showContent();

    void showError();
}
