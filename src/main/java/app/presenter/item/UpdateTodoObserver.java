package app.presenter.item;

import app.ui.data.todo.ItemResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of editing an item and pushes it to the attached view.
 */
public class UpdateTodoObserver implements Observer<ItemResponse> {
    public final TodoEditPresenter presenter;

    public UpdateTodoObserver(TodoEditPresenter itemPresenter) {
        presenter = itemPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept in the presenter's disposables so the request is disposed along with the
        // presenter's others.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(ItemResponse itemResponse) {
        // Skips the update when no view is attached anymore.
        if (presenter.isViewAttached()) {
            // updateItem runs before hideLoading, so the edited item is shown when loading ends.
            presenter.getView().updateItem(itemResponse);
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // On error only showError is called. hideLoading is skipped and the throwable is dropped.
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }

    @Override
    public void onComplete() {

    }
}
