package app.ui.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.navigation.ActivityLauncher;
import app.ui.data.todo.ItemResponse;

import com.solratra.android.madou.adapter.TodoAdapter;
import com.solratra.android.madou.ui.activity.EditTodoActivity;

public final class TodoEditDialogClickListener implements View.OnClickListener {
    public final TodoAdapter adapter;
    public final Dialog dialog;
    public final ItemResponse todoItem;
    public TodoEditDialogClickListener(TodoAdapter adapter, Dialog dialog, ItemResponse todoItem) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.todoItem = todoItem;
    }
    @Override
    public final void onClick(View v) {
        // Dismissing first removes the dialog before the new screen starts, so it is not left
        // showing behind it.
        dialog.dismiss();
        Intent intent = new Intent(adapter.context, EditTodoActivity.class);
        // Handle "2" is an edit; the other extras carry this todo.
        intent.putExtra("todo_handle", "2");
        intent.putExtra("todo_title", todoItem.title);
        intent.putExtra("todo_content", todoItem.content);
        intent.putExtra("todo_date", todoItem.dateStr);
        // Priority, id and type are converted with String.valueOf and sent as string extras.
        intent.putExtra("todo_priority", String.valueOf(todoItem.priority));
        intent.putExtra("todo_id", String.valueOf(todoItem.id));
        intent.putExtra("todo_type", String.valueOf(todoItem.type));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.start(intent);
    }
}
