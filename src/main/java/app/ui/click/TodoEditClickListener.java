package app.ui.click;

import android.content.Intent;
import android.view.View;

import app.navigation.ActivityLauncher;
import app.ui.data.todo.ItemResponse;

import com.solratra.android.madou.adapter.TodoAdapter;
import com.solratra.android.madou.ui.activity.EditTodoActivity;

public final class TodoEditClickListener implements View.OnClickListener {
    public final TodoAdapter adapter;
    public final ItemResponse todoItem;
    public TodoEditClickListener(TodoAdapter adapter, ItemResponse todoItem) {
        this.adapter = adapter;
        this.todoItem = todoItem;
    }
    @Override
    public final void onClick(View v) {
        TodoAdapter adapter = this.adapter;
        Intent intent = new Intent(adapter.context, EditTodoActivity.class);
        // Handle "2" is the mode passed to the edit screen; title, content and date go as null
        // extras and the rest as "0".
        intent.putExtra("todo_handle", "2");
        intent.putExtra("todo_title", (String) null);
        intent.putExtra("todo_content", (String) null);
        intent.putExtra("todo_date", (String) null);
        intent.putExtra("todo_priority", "0");
        intent.putExtra("todo_id", "0");
        intent.putExtra("todo_type", "0");
        // The launch happens outside an activity context, which requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.start(intent);
    }
}
