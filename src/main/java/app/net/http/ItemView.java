/*
 * Receives the outcome of ItemPresenter.loadItem: the loaded Item, or a message to display.
 */
package app.net.http;

public interface ItemView {
        void showItem(Item item);

        void showError(String message);

}
