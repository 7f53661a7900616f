package app.ui.callback;

import android.app.Dialog;
import android.view.View;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.EditTodoActivity;

public final class EditTodoPriorityNormalListener implements View.OnClickListener {
    public final EditTodoActivity activity;
    public final Dialog dialog;

    public EditTodoPriorityNormalListener(EditTodoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Priority 2 goes with the normal label, as 1 goes with the important label in the
        // important-priority listener.
        this.activity.priority = 2;
        this.activity.mEditPriority.setText(R.string.todo_piority_normal);
        this.dialog.dismiss();
    }
}
