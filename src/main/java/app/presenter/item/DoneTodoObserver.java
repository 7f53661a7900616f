package app.presenter.item;

import app.client.android.core.entity.todo.DoneTodoResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives a "done" result for the row at the given position and updates that row in the view.
 */
public class DoneTodoObserver implements Observer<DoneTodoResult> {
    public final TodoPresenter presenter;
    public final int position;

    public DoneTodoObserver(TodoPresenter listPresenter, int pos) {
        presenter = listPresenter;
        // The position is fixed when the request starts.
        position = pos;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added to the presenter's disposables so it ends along with the presenter's other
        // requests.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(DoneTodoResult doneTodoResult) {
        if (presenter.isViewAttached()) {
            // The view updates the row at the remembered position.
            presenter.getView().updateDone(doneTodoResult, position);
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onError(Throwable t) {
        // On failure the row is not updated. Only showError runs, without hideLoading.
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }

    @Override
    public void onComplete() {

    }
}
