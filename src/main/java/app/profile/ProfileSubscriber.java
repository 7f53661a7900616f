/*
 * Passes an RxJava stream of item states to the presenter's view. It adds each subscription to the
 * presenter's disposables, shows each state with the content, and shows an error on failure,
 * touching the view only while it is attached.
 */
package app.profile;

import app.data.items.ItemState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProfileSubscriber implements Observer {

    public final ProfilePresenter presenter;

    public ProfileSubscriber(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    // Keeps the subscription so the presenter can dispose it later.
    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(Object data) {
        // Emitted values must be ItemState; any other type makes this cast throw.
        ItemState state = (ItemState) data;
        if (presenter.isViewAttached()) {
            presenter.getView().showItemState(state);
            presenter.getView().showContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (presenter.isViewAttached()) {
            presenter.getView().showError();
        }
    }

    /**
     * Completion leaves the view as it is.
     */
    @Override
    public void onComplete() {

    }

}
