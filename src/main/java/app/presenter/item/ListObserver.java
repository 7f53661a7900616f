package app.presenter.item;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ListObserver implements Observer<List> {
    public final TodoPresenter presenter;

    public ListObserver(TodoPresenter listPresenter) {
        presenter = listPresenter;
    }


    @Override
    public void onSubscribe(Disposable disposable) {
        // Kept in the presenter's disposables so the presenter can cancel the request.
        presenter.disposables.add(disposable);
    }

    @Override
    public void onNext(List itemList) {

        if (presenter.isViewAttached()) {
            presenter.getView().appendList(itemList);
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // As in onNext, the error reaches the view only while one is attached.
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }

    }

    @Override
    public void onComplete() {

    }
}
