package app.report;

import a.k.a.a.d.presenter.Presenter;
import app.contract.report.RegisterView;
import app.feed.page.RegisterModel;

/**
 * Holds one RegisterModel per presenter instance.
 */
public class RegisterPresenter extends Presenter<RegisterView> {

    /**
     * Each presenter creates its own RegisterModel, and the field is public so callers can reach
     * it.
     */
    public RegisterModel model = new RegisterModel();

}
