package app.ui.callback;

import android.view.View;

import app.ui.AppUtils;

import com.solratra.android.madou.ui.activity.MainActivity;

/**
 * Click handler that closes the agreement dialog and records that it was accepted.
 */
public class AgreementAcceptListener implements View.OnClickListener {
    /**
     * Held for its agreement dialog and its app context.
     */
    public final MainActivity activity;

    public AgreementAcceptListener(MainActivity act) {

        activity = act;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the value is stored, so it is already closed if storing
        // throws.
        activity.mAgreementDialog.dismiss();

        // Stores "1" under "is_not_acc" in app storage, after the dialog is closed.
        AppUtils.putString(activity.appContext, "is_not_acc", "1");
    }


}
