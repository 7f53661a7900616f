package app.ui.callback;

import android.app.Dialog;
import android.view.View;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.EditTodoActivity;

public final class EditTodoWorkListener implements View.OnClickListener {
    public final EditTodoActivity activity;
    public final Dialog dialog;

    public EditTodoWorkListener(EditTodoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Type 1 goes with the work label, as 2 goes with the study label in the study listener.
        this.activity.type = 1;
        this.activity.mEditType.setText(R.string.todo_work);
        this.dialog.dismiss();
    }
}
