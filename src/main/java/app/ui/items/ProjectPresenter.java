package app.ui.items;

import a.k.a.a.d.api.BaseModel;
import a.k.a.a.d.presenter.Presenter;
import app.mvp.main.core.contract.project.ProjectView;

/**
 * Presenter of the project tab; ProjectFragment runs the category requests on its model.
 */
public class ProjectPresenter extends Presenter<ProjectView> {
    /**
     * This is the plain base model. This presenter declares no requests of its own.
     */
    public BaseModel model = new BaseModel();
}
