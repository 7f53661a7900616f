package app.client.android.core.entity.todo;

import app.feed.model.ApiResponse;

/**
 * The answer to deleting a todo.
 */
public class DeleteTodoResult extends ApiResponse<Object> {}
