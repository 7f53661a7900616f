package app.presenter.item;

import app.ui.data.todo.ItemResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of adding an item and shows it on the attached view.
 */
public class AddTodoObserver implements Observer<ItemResponse> {
    public final TodoEditPresenter presenter;

    public AddTodoObserver(TodoEditPresenter itemPresenter) {
        presenter = itemPresenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registering the subscription with the presenter lets it be disposed together with the
        // presenter's other requests.
        presenter.disposables.add(disposable);
    }

    @Override
    public void onNext(ItemResponse itemResponse) {
        // The view may have detached while the request was running, so every view call is guarded.
        if (presenter.isViewAttached()) {
            // addItem runs before hideLoading, so the new item is in place when loading ends.
            presenter.getView().addItem(itemResponse);
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // On error only showError is called. hideLoading is not, and the throwable is dropped.
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }

    @Override
    public void onComplete() {

    }
}
