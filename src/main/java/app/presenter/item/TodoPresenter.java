package app.presenter.item;

import app.feed.feature.stats.TodoModel;
import app.client.android.core.contract.list.TodoView;
import app.feed.page.TodoModelImpl;
import app.feed.page.SuccessfulTodoListFilter;
import app.feed.page.TodoListDataMapper;
import a.k.a.a.d.presenter.Presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TodoPresenter extends Presenter<TodoView> {
    public TodoModel model = new TodoModelImpl();
    /**
     * The page number is passed unchanged to getTodoList. Page 1 is the first load, and only that
     * load shows the loading indicator.
     */
    public void loadList(final int page) {
        if (isViewAttached() && page == 1) {
            getView().showLoading();
        }

        ((TodoModelImpl) model).apiService.getTodoList(page)
                .filter(SuccessfulTodoListFilter.INSTANCE)
                .map(TodoListDataMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(List itemList) {
                        // Every page, not only page 1, replaces the shown items through showList;
                        // loadList(2) therefore shows only the second page's items.
                        if (isViewAttached()) {
                            getView().showList(itemList);
                            getView().hideLoading();
                        }
                    }

                    // A response the filter rejects emits nothing, so neither showList nor
                    // showError runs for it; errors are not printed here.
                    @Override
                    public void onError(Throwable throwable) {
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
