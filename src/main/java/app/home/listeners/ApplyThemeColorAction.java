/*
 * Two-argument callback that takes a dialog and a chosen color int. It stores the color with
 * AppUtils.saveThemeColor through the owning SettingFragment's parentActivity, then has that
 * fragment post its setting events.
 */
package app.home.listeners;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solratra.android.madou.ui.activity.SettingActivity;

import app.ui.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyThemeColorAction extends Lambda<Unit> implements Function2<MaterialDialog, Integer, Unit> {
    public final SettingFragment owner;

    public ApplyThemeColorAction(SettingFragment settingsPreferenceFragment) {
        // Arity 2 goes to Kotlin's Lambda base to match Function2.
        super(2);
        this.owner = settingsPreferenceFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(MaterialDialog dialog, Integer num) {
        // Unboxing runs first, so a null num throws NullPointerException before the dialog is
        // checked.
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        SettingActivity settingActivity = this.owner.parentActivity;
        if (settingActivity != null) {
            AppUtils.saveThemeColor(settingActivity, intValue);
            this.owner.logSettingEvents();
            return Unit.INSTANCE;
        }
        // A null parentActivity throws UninitializedPropertyAccessException, and then no color is
        // saved.
        Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
        throw null;
    }
}
