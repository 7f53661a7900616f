package app.ui.callback;

import android.app.Dialog;
import android.view.View;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.EditTodoActivity;

public final class EditTodoImportantListener implements View.OnClickListener {
    public final EditTodoActivity activity;
    public final Dialog dialog;

    public EditTodoImportantListener(EditTodoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Priority 1 goes with the important label, as 2 goes with the normal label in the
        // normal-priority listener.
        this.activity.priority = 1;
        this.activity.mEditPriority.setText(R.string.todo_piority_important);
        this.dialog.dismiss();
    }
}
