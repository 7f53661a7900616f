package app.client.android.core.contract.list;

import app.client.android.core.entity.todo.DeleteTodoResult;
import app.client.android.core.entity.todo.DoneTodoResult;
import java.util.List;

/**
 * The todo list, as app.presenter.item.TodoPresenter drives it.
 */
public interface TodoView {
    void showLoading();

    void hideLoading();

    void showList(List items);

    /**
     * appendList adds a later page after the rows already shown.
     */
    void appendList(List items);

    void showError();

    /**
     * The id travels with the result so the matching row can be found.
     */
    void removeItem(DeleteTodoResult result, int id);

    void updateDone(DoneTodoResult result, int id);
}
