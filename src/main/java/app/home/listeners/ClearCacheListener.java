/*
 * Shows a confirmation dialog over the settings activity when a preference is clicked. The
 * clearing itself is handed to ClearCacheAction, which is attached only to the positive button;
 * the cancel button has no callback and just closes the dialog.
 */
package app.home.listeners;

import androidx.preference.Preference;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.SettingActivity;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ClearCacheListener implements Preference.OnPreferenceClickListener {
    public final SettingFragment fragment;

    public ClearCacheListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingActivity parentActivity = fragment.parentActivity;
        MaterialDialog dialog = new MaterialDialog(parentActivity, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(R.string.title, null);
        dialog.message(null, "\u786e\u5b9a\u6e05\u9664\u7f13\u5b58\u5417\uff1f", null);
        dialog.cornerRadius(8.0F, null);
        dialog.positiveButton(null, "\u6e05\u9664", new ClearCacheAction(fragment));
        dialog.negativeButton(R.string.cancel, null, null);
        dialog.show();
        // Returning false reports the click as unhandled, so the preference's default click
        // handling still runs after the dialog opens.
        return false;
    }
}
