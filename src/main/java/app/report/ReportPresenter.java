package app.report;

import a.k.a.a.d.presenter.Presenter;
import app.contract.report.ReportView;
import app.model.ReportRepository;

/**
 * Holds one ReportRepository per presenter instance.
 */
public class ReportPresenter extends Presenter<ReportView> {

    public ReportRepository service = new ReportRepository();

}
