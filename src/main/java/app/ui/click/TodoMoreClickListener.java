package app.ui.click;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.data.todo.ItemResponse;
import app.ui.AppUtils;

import com.solratra.android.madou.R;
import com.solratra.android.madou.adapter.TodoAdapter;

public final class TodoMoreClickListener implements View.OnClickListener {
    public final TodoAdapter adapter;
    public final ItemResponse todoItem;
    public TodoMoreClickListener(TodoAdapter adapter, ItemResponse todoItem) {
        this.adapter = adapter;
        this.todoItem = todoItem;
    }
    @Override
    public final void onClick(View v) {
        final Dialog dialog = new Dialog(adapter.context, R.style.BottomDialog);
        final View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_handle_todo, null);
        dialog.setContentView(dialogView);
        // The cast depends on the layout params that setContentView attached to the view inflated
        // without a parent.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        // The width is the display width in pixels minus whatever AppUtils.dp2px returns for 16,
        // and the bottom margin is its value for 8.
        params.width = adapter.context.getResources().getDisplayMetrics().widthPixels - AppUtils.dp2px(adapter.context, 16);
        params.bottomMargin = AppUtils.dp2px(adapter.context, 8);
        dialogView.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        int type = todoItem.status;
        // The done button is made visible only when status is 0; for any other status it keeps the
        // visibility set in the layout.
        if (type == 0) {
            dialogView.findViewById(R.id.done_todo).setVisibility(View.VISIBLE);
        }
        dialog.show();
        // Listeners are attached after show(); the edit listener also takes the adapter because it
        // needs its context.
        dialogView.findViewById(R.id.edit_todo).setOnClickListener(new TodoEditDialogClickListener(adapter, dialog, todoItem));
        dialogView.findViewById(R.id.delete_todo).setOnClickListener(new TodoDeleteClickListener(todoItem, dialog));
        dialogView.findViewById(R.id.done_todo).setOnClickListener(new TodoDoneClickListener(todoItem, dialog));
    }
}
