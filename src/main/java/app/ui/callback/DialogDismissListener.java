package app.ui.callback;

import android.app.Dialog;
import android.view.View;

import app.widget.CollectDialog;

import com.solratra.android.madou.ui.activity.CollectActivity;

/**
 * Click handler that closes the collect dialog it was built with.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final CollectDialog dialog;

    public DialogDismissListener(CollectDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog d = this.dialog;
        int type = CollectActivity.type;
        // Only dismisses the dialog; nothing entered in it is saved.
        d.dismiss();

    }
}
