/*
 * Dialog callback that empties the app's cache directories, confirms with a toast and refreshes
 * the size shown on the clearCache preference. invoke delegates to handle and returns Unit. Each
 * step reads the owning SettingFragment's parentActivity, which must be set before the callback
 * runs.
 */
package app.home.listeners;

import android.os.Environment;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.SettingActivity;

import app.ui.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final SettingFragment owner;

    public ClearCacheAction(SettingFragment settingsPreferenceFragment) {
        super(1);
        this.owner = settingsPreferenceFragment;
    }

    public final void handle(MaterialDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "it");
        SettingActivity settingActivity = this.owner.parentActivity;
        if (settingActivity != null) {
            // The internal cache is always cleared, but the external cache only when external
            // storage reports the mounted state.
            AppUtils.deleteRecursive(settingActivity.getCacheDir());
            if (Environment.getExternalStorageState().equals("mounted")) {
                AppUtils.deleteRecursive(settingActivity.getExternalCacheDir());
            }
            // A one-element array holding null is the format argument list. If the lookup or
            // formatting throws, the catch shows a toast built from the resource id instead.
            Object[] objArr = {null};
            try {
                ToastUtils.showShort(String.format(Utils.getApp().getResources().getText(R.string.clear_success).toString(), objArr));
            } catch (Exception ignored) {
                ToastUtils.showShort(String.valueOf(R.string.clear_success));
            }
            // The summary is recomputed after deletion so it reflects the emptied cache. If the
            // preference is missing, this step is skipped.
            Preference preference = this.owner.findPreference("clearCache");
            if (preference != null) {
                SettingActivity settingActivity2 = this.owner.parentActivity;
                if (settingActivity2 != null) {
                    preference.setSummary(AppUtils.getCacheSizeText(settingActivity2));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
            }
        } else {
            // A null parentActivity throws UninitializedPropertyAccessException before any file is
            // deleted.
            Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
            throw null;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(MaterialDialog dialog) {
        handle(dialog);
        return Unit.INSTANCE;
    }
}
