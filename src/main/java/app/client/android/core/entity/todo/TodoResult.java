package app.client.android.core.entity.todo;

import app.feed.model.ApiResponse;
import app.ui.data.todo.ItemResponse;

/**
 * The todo just added or updated.
 */
public class TodoResult extends ApiResponse<ItemResponse> {}
