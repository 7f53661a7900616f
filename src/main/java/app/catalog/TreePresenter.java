/*
 * Fetches the category tree for TreeView each time loadTree is called. The request runs on the io
 * scheduler and the reply is delivered on the Android main thread; the subscription joins the
 * presenter's disposables. Each view call is guarded by isViewAttached, so a reply after the view
 * detaches is dropped, and a failure is logged before the error state is shown.
 */
package app.catalog;

import a.k.a.a.d.presenter.Presenter;
import app.contract.catalog.TreeView;
import app.entity.navigation.Tree;
import app.feed.page.TreeModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TreePresenter extends Presenter<TreeView> {

    public TreeModel repository = new TreeModel();

    public void loadTree() {
        repository.apiService.getTree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object data) {
                        // The raw observer receives Object, so the reply is cast to Tree here.
                        Tree status = (Tree) data;
                        if (isViewAttached()) {
                            getView().showTree(status);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
