package app.feed.page;

import app.feed.model.document.TodoList;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class TodoListDataMapper implements Function {
	public static final TodoListDataMapper INSTANCE = new TodoListDataMapper();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an TodoList throws ClassCastException.
		TodoList it = (TodoList) obj;
		// Returns a new ArrayList of data.datas. A null data or datas throws NullPointerException.
		return new ArrayList<>(it.data.datas);
	}
}
