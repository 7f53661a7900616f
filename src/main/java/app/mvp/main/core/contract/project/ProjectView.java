package app.mvp.main.core.contract.project;

import app.data.items.PageItem;
import java.util.List;

/**
 * The project tab's categories, as ProjectPresenter drives them.
 */
public interface ProjectView {
    /**
     * Typed as List<PageItem>, unlike ProjectListView, whose lists are raw.
     */
    void showProjectTree(List<PageItem> data);

    void showEmptyView();

    void showErrorView();
}
