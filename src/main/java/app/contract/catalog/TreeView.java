package app.contract.catalog;

import app.entity.navigation.Tree;

/**
 * The category tree, as TreePresenter drives it.
 */
public interface TreeView {
    void showTree(Tree tree);

    /**
     * Called after showTree, once the data is set.
     */
    void showContent();

    void showError();
}
