package app.home.listeners;

import android.os.Environment;

import androidx.preference.Preference;

import com.blankj.utilcode.util.Utils;
import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.SettingActivity;

/**
 * Dialog callback that empties internal and external caches, shows a toast, then refreshes the
 * cache-size summary.
 */
public final class ClearCacheAction extends e.j.c.i_2 implements e.j.b.l<a.a.a.d_2, e.h_2> {
    public final SettingsPreferenceFragment owner;

    public ClearCacheAction(SettingsPreferenceFragment settingsPreferenceFragment) {
        super(1);
        this.owner = settingsPreferenceFragment;
    }

    public final void handle(a.a.a.d_2 dialog) {
        e.j.c.h_2.e(dialog, "it");
        SettingActivity settingActivity = this.owner.parentActivity;
        if (settingActivity != null) {
            a.j.a.a.a_2.e(settingActivity.getCacheDir());
            // External cache is cleared only when storage is mounted, since the external directory
            // may be missing otherwise.
            if (Environment.getExternalStorageState().equals("mounted")) {
                a.j.a.a.a_2.e(settingActivity.getExternalCacheDir());
            }
            Object[] objArr = {null};
            try {
                // Formats the success text with one null argument; any failure falls back to
                // showing the resource id as text.
                a.d.a.a.d_2.a(String.format(Utils.a().getResources().getText(R.string.clear_success).toString(), objArr), 0);
            } catch (Exception ignored) {
                a.d.a.a.d_2.a(String.valueOf(R.string.clear_success), 0);
            }
            // A missing preference skips the summary update but the caches are still cleared.
            Preference preference = this.owner.s("clearCache");
            if (preference != null) {
                SettingActivity settingActivity2 = this.owner.parentActivity;
                if (settingActivity2 != null) {
                    // Summary is recomputed after clearing, so it shows the remaining size.
                    preference.G(a.j.a.a.a_2.n(settingActivity2));
                } else {
                    e.j.c.h_2.j("parentActivity");
                    throw null;
                }
            }
        } else {
            // A null parent activity throws before anything is deleted.
            e.j.c.h_2.j("parentActivity");
            throw null;
        }
    }

    @Override // e.j.b.l
    public e.h_2 d(a.a.a.d_2 dialog) {
        handle(dialog);
        return e.h_2.a;
    }
}
