package app.ui.callback;

import android.app.Dialog;
import android.view.View;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.EditTodoActivity;

public final class EditTodoStudyListener implements View.OnClickListener {
    public final EditTodoActivity activity;
    public final Dialog dialog;

    public EditTodoStudyListener(EditTodoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Type 2 goes with the study label, as 1 goes with the work label in the work listener.
        this.activity.type = 2;
        this.activity.mEditType.setText(R.string.todo_study);
        this.dialog.dismiss();
    }
}
