package app.mvp.main.core.contract.project;

import app.entity.collect.CollectResult;
import java.util.List;

/**
 * One project category's paged list, as ProjectListPresenter drives it.
 */
public interface ProjectListView {
    void showProjects(List items);

    void showMoreProjects(List items);

    void showErrorView();

    /**
     * The second argument is named id, while the search-result callbacks pass an adapter position.
     */
    void onCollected(CollectResult result, int id);

    void onUncollected(CollectResult result, int id);
}
