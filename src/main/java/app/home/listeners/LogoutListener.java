/*
 * Asks for confirmation in a dialog over the settings activity when a preference is clicked, and
 * runs LogoutAction only from the positive button. The cancel button has no callback, and the
 * click is reported as unhandled.
 */
package app.home.listeners;

import androidx.preference.Preference;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.SettingActivity;

import com.afollestad.materialdialogs.MaterialDialog;

public final class LogoutListener implements Preference.OnPreferenceClickListener {
    public final SettingFragment fragment;

    public LogoutListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingActivity parentActivity = fragment.parentActivity;
        MaterialDialog dialog = new MaterialDialog(parentActivity, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(R.string.title, null);
        dialog.message(null, "\u786e\u5b9a\u9000\u51fa\u767b\u5f55\u5417\uff1f", null);
        dialog.cornerRadius(8.0F, null);
        // LogoutAction gets the same fragment this listener was built with, so its work runs
        // against that fragment and only after the user confirms.
        dialog.positiveButton(null, "\u9000\u51fa", new LogoutAction(fragment));
        dialog.negativeButton(R.string.cancel, null, null);
        dialog.show();
        return false;
    }
}
