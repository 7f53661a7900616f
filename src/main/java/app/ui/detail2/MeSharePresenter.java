/*
 * Drives ShareView through two kinds of request: a page of the user's private articles, and the
 * delete of one article. Both are requested on the io scheduler, observed on the main thread and
 * tracked in the inherited disposables. refreshArticles and loadArticles both go through
 * getArticles; they differ only in the refresh flag and in loadArticles showing the loading view
 * for page 1. Each callback checks isViewAttached() before touching the view.
 */
package app.ui.detail2;

import a.k.a.a.d.presenter.Presenter;
import app.bean.article.DeleteUserArticleResult;
import app.bean.share.PrivateArticles;
import app.bean.share.ShareRecord;
import app.feed.page.ShareModel;
import app.view.share.ShareView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's shared articles, paged from 1: refresh replaces the list, load appends to it; a
 * swiped row is deleted on the server.
 */
public class MeSharePresenter extends Presenter<ShareView> {
    public ShareModel model = new ShareModel();

    public void refreshArticles(int page) {
        getArticles(page, true);
    }

    public void loadArticles(int page) {
        // Only page 1, the first page, shows the loading view, so loading further pages happens
        // without it.
        if (isViewAttached() && page == 1) {
            getView().showLoading();
        }
        getArticles(page, false);
    }

    /**
     * The refresh flag picks showArticles over appendArticles, and page goes to getPrivateArticles
     * unchanged.
     */
    public void getArticles(int page, final boolean refresh) {
        model.apiService.getPrivateArticles(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PrivateArticles>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PrivateArticles result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // An errorCode other than 0, or a missing data block, is reported as a
                        // load error and no list call is made.
                        if (result.errorCode != 0 || result.data == null) {
                            getView().onLoadError();
                            return;
                        }
                        List<ShareRecord> records = result.data.shareArticles.datas;
                        // A shared article is collected under its own id.
                        for (ShareRecord record : records) {
                            record.articleId = record.id;
                        }
                        if (refresh) {
                            getView().showArticles(records);
                        } else {
                            getView().appendArticles(records);
                        }
                        // Called on both the replace and the append path, after the list call.
                        getView().finishRefreshAndLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onLoadError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * id is final so the observer can hand it to onDeleteSuccess along with the result.
     */
    public void deleteArticle(final int id) {
        model.apiService.deleteUserArticle(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteUserArticleResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DeleteUserArticleResult result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A non-zero errorCode and a failed request both end in deleteFailed.
                        if (result.errorCode == 0) {
                            getView().onDeleteSuccess(result, id);
                        } else {
                            deleteFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            deleteFailed();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** A refused delete: the toast, and the list redrawn so the swiped row comes back. */
    public void deleteFailed() {
        // Callers check isViewAttached() first, because this method calls getView() without
        // checking.
        getView().onLoadError();
        getView().appendArticles(new ArrayList<>());
    }
}
