package app.contract.catalog;

import app.entity.navigation.Tree;

/**
 * The category tree, as StatusPresenter drives it.
 */
public interface StatusView {
    void showTree(Tree tree);

    void showContent();

    void showError();
}
