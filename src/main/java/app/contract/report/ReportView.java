package app.contract.report;

import app.entity.account.RegisterResult;

/**
 * The register screen, as ReportPresenter reports to it.
 */
public interface ReportView {
    void showRegisterResult(RegisterResult result);

    void showContent();

    void showError();
}
