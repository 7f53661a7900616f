package app.report;

import a.k.a.a.d.presenter.Presenter;
import app.contract.report.ReportView;
import app.feed.page.FeedBaseI;

/**
 * Holds one FeedBaseI per presenter instance.
 */
public class ReportPresenter extends Presenter<ReportView> {

    public FeedBaseI service = new FeedBaseI();

}
