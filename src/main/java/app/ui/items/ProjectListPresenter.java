/*
 * All requests run on the io scheduler, are observed on the main thread and are tracked in the
 * inherited disposables. loadPage drops unsuccessful answers, maps the rest to a list, and picks
 * showProjects or showMoreProjects by comparing page with ProjectListFragment.INITIAL_PAGE.
 * collect and uncollect share send, which differs only in the request and in the flag that picks
 * onCollected or onUncollected. Both pass the project id back to the view.
 */
package app.ui.items;

import a.k.a.a.d.presenter.Presenter;
import app.entity.collect.CollectResult;
import app.feed.page.SuccessfulProjectListFilter;
import app.feed.page.ProjectListDataMapper;
import app.feed.page.ProjectListModelImpl;
import app.mvp.main.core.contract.project.ProjectListView;
import com.solratra.android.madou.ui.fragment.ProjectListFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Pages of one project category (the first page replaces the list, later ones append), and the
 * collect state of its projects.
 */
public class ProjectListPresenter extends Presenter<ProjectListView> {
    public ProjectListModelImpl model = new ProjectListModelImpl();

    /**
     * page and cid go to getProjectList unchanged.
     */
    public void loadPage(int page, int cid) {
        model.apiService.getProjectList(page, cid)
                .filter(SuccessfulProjectListFilter.INSTANCE)
                .map(ProjectListDataMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List items) {
                        if (!isViewAttached()) return;
                        // Any page equal to INITIAL_PAGE replaces the list, so reloading it acts
                        // as a refresh; every other page appends.
                        if (page == ProjectListFragment.INITIAL_PAGE) {
                            getView().showProjects(items);
                        } else {
                            getView().showMoreProjects(items);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            // A failed request shows the error view. An answer the filter drops
                            // emits nothing, so in that case the view gets no call at all.
                            getView().showErrorView();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void collect(int id) {
        send(model.apiService.collect(id), id, true);
    }

    public void uncollect(int id) {
        // Removal goes through uncollectOrigin with the same id used to collect.
        send(model.apiService.uncollectOrigin(id), id, false);
    }

    /**
     * collect and id are captured by the observer to choose the callback. The result is passed on
     * whatever its errorCode, so the view must check it.
     */
    private void send(Observable<CollectResult> request, int id, boolean collect) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CollectResult result) {
                        if (!isViewAttached()) return;
                        if (collect) {
                            getView().onCollected(result, id);
                        } else {
                            getView().onUncollected(result, id);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The row keeps its state; the user can tap again.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
