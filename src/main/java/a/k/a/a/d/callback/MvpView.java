/*
 * Callbacks a presenter can call to show loading, hide it, or report a failure.
 */
package a.k.a.a.d.callback;

public interface MvpView {
    void showLoading();

    void hideLoading();

    void showError();
}
