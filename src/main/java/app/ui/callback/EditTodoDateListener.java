package app.ui.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.solratra.android.madou.ui.activity.EditTodoActivity;

public final class EditTodoDateListener implements DatePickerDialog.OnDateSetListener {
    public final EditTodoActivity activity;

    public EditTodoDateListener(EditTodoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months count from 0, hence the +1; there is no zero padding, so month 2 with
        // day 5 ends in "-3-5".
        this.activity.mEditDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
    }
}
