package app.presenter.item;

import app.client.android.core.entity.todo.DeleteTodoResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives a delete result. It remembers the adapter position so the view can remove the right
 * row.
 */
public class DeleteTodoObserver implements Observer<DeleteTodoResult> {
    public final TodoPresenter presenter;
    public final int position;

    public DeleteTodoObserver(TodoPresenter listPresenter, int pos) {
        presenter = listPresenter;
        // The position is fixed when the request starts, not when the result arrives.
        position = pos;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added to the presenter's disposables so it ends along with the presenter's other
        // requests.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(DeleteTodoResult deleteTodoResult) {
        if (presenter.isViewAttached()) {
            // The result and the remembered position go to the view together.
            presenter.getView().removeItem(deleteTodoResult, position);
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failure leaves the row unremoved and only calls showError. The throwable is dropped.
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }

    @Override
    public void onComplete() {

    }
}
