package app.home.listeners;

import com.solratra.android.madou.ui.activity.SettingActivity;

/**
 * Colour-picker callback that applies the chosen colour and tells other screens to refresh.
 */
public final class ApplyThemeColorAction extends e.j.c.i_2 implements e.j.b.p<a.a.a.d_2, Integer, e.h_2> {
    public final SettingsPreferenceFragment owner;

    public ApplyThemeColorAction(SettingsPreferenceFragment settingsPreferenceFragment) {
        super(2);
        this.owner = settingsPreferenceFragment;
    }

    @Override // e.j.b.p
    public e.h_2 b(a.a.a.d_2 dialog, Integer num) {
        // Unboxing throws on a null colour before the dialog check runs.
        int intValue = num.intValue();
        e.j.c.h_2.e(dialog, "dialog");
        SettingActivity settingActivity = this.owner.parentActivity;
        if (settingActivity != null) {
            // The colour must be applied before the events go out, so listeners read the new
            // value.
            a.j.a.a.a_2.v(settingActivity, intValue);
            this.owner.logSettingEvents();
            return e.h_2.a;
        }
        // A null parent activity throws; no colour is applied and no event is sent.
        e.j.c.h_2.j("parentActivity");
        throw null;
    }
}
