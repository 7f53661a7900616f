package app.presenter.item;

import app.feed.feature.stats.TodoEditModel;
import app.client.android.core.contract.item.TodoEditView;
import app.feed.page.TodoEditModelImpl;
import a.k.a.a.d.presenter.Presenter;

/**
 * Presenter for a single item. Its model is created once per presenter instance.
 */
public class TodoEditPresenter extends Presenter<TodoEditView> {
    public TodoEditModel model = new TodoEditModelImpl();
}
