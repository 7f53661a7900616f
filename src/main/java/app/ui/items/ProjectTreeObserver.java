/*
 * Observer for ProjectPresenter's category requests. It adds its subscription to the presenter's
 * disposables and calls showProjectTree again for each list received, so a later list replaces an
 * earlier one. It shows the error view on failure, and view calls stop once the view has detached.
 */
package app.ui.items;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Hands each category list (the cached one, then the network one) to the project tab.
 */
public class ProjectTreeObserver implements Observer<List> {
    public final ProjectPresenter presenter;

    public ProjectTreeObserver(ProjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(List list) {
        if (presenter.isViewAttached()) {
            presenter.getView().showProjectTree(list);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (presenter.isViewAttached()) {
            presenter.getView().showErrorView();
        }
    }

    @Override
    public void onComplete() {
    }
}
