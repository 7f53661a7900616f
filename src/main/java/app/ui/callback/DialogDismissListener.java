/*
 * Click listener that only dismisses the CollectDialog it was constructed with.
 */
package app.ui.callback;

import android.view.View;

import app.widget.CollectDialog;


public final class DialogDismissListener implements View.OnClickListener {
    public final CollectDialog dialog;

    public DialogDismissListener(CollectDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

    }
}
