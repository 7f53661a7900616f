/*
 * Click listener that dismisses the main activity's agreement dialog and then finishes the
 * activity.
 */
package app.ui.callback;

import android.view.View;

import com.solratra.android.madou.ui.activity.MainActivity;

public class MainExitListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainExitListener(MainActivity act) {

        activity = act;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the activity finishes.
        activity.mAgreementDialog.dismiss();
        activity.finish();
    }

}
