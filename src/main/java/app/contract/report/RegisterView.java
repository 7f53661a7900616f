package app.contract.report;

import app.entity.account.RegisterResult;

/**
 * The register screen, as RegisterPresenter reports to it.
 */
public interface RegisterView {
    /**
     * Receives the whole RegisterResult as the server answered it.
     */
    void showRegisterResult(RegisterResult result);

    void showContent();

    void showError();
}
