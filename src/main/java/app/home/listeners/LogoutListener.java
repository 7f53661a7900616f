package app.home.listeners;

import androidx.preference.Preference;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.SettingActivity;

import a.a.a.d_2;

public final class LogoutListener implements Preference.OnPreferenceClickListener {
    public final SettingFragment fragment;

    public LogoutListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingFragment fragment = this.fragment;
        SettingActivity parentActivity = fragment.parentActivity;
        d_2 dialog = new d_2(parentActivity, null, 2);
        d_2.i(dialog, R.string.title, null, 2);
        d_2.e(dialog, null, "\u786e\u5b9a\u9000\u51fa\u767b\u5f55\u5417\uff1f", null, 5);
        d_2.b(dialog, 8.0F, null, 2);
        d_2.g(dialog, null, "\u9000\u51fa", new LogoutCallback(fragment), 1);
        d_2.f(dialog, R.string.cancel, null, null, 6);
        dialog.show();
        return false;
    }
}
