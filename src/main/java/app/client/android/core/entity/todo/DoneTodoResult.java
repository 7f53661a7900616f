package app.client.android.core.entity.todo;

import app.feed.model.ApiResponse;
import app.ui.data.todo.ItemResponse;

/**
 * The todo just marked done or open.
 */
public class DoneTodoResult extends ApiResponse<ItemResponse> {}
