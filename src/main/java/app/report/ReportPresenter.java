package app.report;

import a.k.a.a.d.presenter.Presenter;
import app.contract.report.ReportView;
import app.feed.page.RegisterModel;

/**
 * Holds one RegisterModel per presenter instance.
 */
public class ReportPresenter extends Presenter<ReportView> {

    public RegisterModel service = new RegisterModel();

}
