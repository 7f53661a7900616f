package app.feed.model.document;

import app.feed.model.ApiResponse;
import app.feed.model.PageData;
import app.ui.data.todo.ItemResponse;

/**
 * The user's todos, one page.
 */
public class EntityJB extends ApiResponse<PageData<ItemResponse>> {}
