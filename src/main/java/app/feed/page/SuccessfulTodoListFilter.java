package app.feed.page;

import app.feed.model.document.TodoList;
import io.reactivex.functions.Predicate;

public final class SuccessfulTodoListFilter implements Predicate {
	public static final SuccessfulTodoListFilter INSTANCE = new SuccessfulTodoListFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an TodoList throws ClassCastException.
		TodoList it = (TodoList) obj;
		// Nonzero answers are dropped, and errorMsg is never passed on from here.
		return it.errorCode == 0;
	}
}
