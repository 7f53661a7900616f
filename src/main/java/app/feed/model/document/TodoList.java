package app.feed.model.document;

import app.feed.model.ApiResponse;
import app.feed.model.PageData;
import app.ui.data.todo.ItemResponse;

/**
 * The user's todos, one page.
 */
public class TodoList extends ApiResponse<PageData<ItemResponse>> {}
