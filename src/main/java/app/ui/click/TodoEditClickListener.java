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
        Intent intent = new Intent(adapter.context, EditTodoActivity.class);
        // Handle "2" is the mode passed to the edit screen; the other extras carry this todo.
        intent.putExtra("todo_handle", "2");
        intent.putExtra("todo_title", todoItem.title);
        intent.putExtra("todo_content", todoItem.content);
        intent.putExtra("todo_date", todoItem.dateStr);
        // Numeric fields are converted with String.valueOf, so priority, id and type arrive as
        // string extras, not int extras.
        intent.putExtra("todo_priority", String.valueOf(todoItem.priority));
        intent.putExtra("todo_id", String.valueOf(todoItem.id));
        intent.putExtra("todo_type", String.valueOf(todoItem.type));
        // NEW_TASK allows the start to succeed from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.start(intent);
    }
}
