package app.home.listeners;

import androidx.preference.Preference;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.SettingActivity;

import a.a.a.d_2;

public final class ClearCacheListener implements Preference.OnPreferenceClickListener {
    public final SettingFragment fragment;

    public ClearCacheListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingFragment fragment = this.fragment;
        SettingActivity parentActivity = fragment.parentActivity;
        d_2 dialog = new d_2(parentActivity, null, 2);
        d_2.i(dialog, R.string.title, null, 2);
        d_2.e(dialog, null, "\u786e\u5b9a\u6e05\u9664\u7f13\u5b58\u5417\uff1f", null, 5);
        d_2.b(dialog, 8.0F, null, 2);
        d_2.g(dialog, null, "\u6e05\u9664", new ClearCacheCallback(fragment), 1);
        d_2.f(dialog, R.string.cancel, null, null, 6);
        dialog.show();
        return false;
    }
}
