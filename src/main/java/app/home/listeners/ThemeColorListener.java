/*
 * Opens a color-chooser dialog when the theme preference is clicked. The palette and its per-color
 * sub-palettes come from ColorPalette, the preselected entry is the app's current theme color, and
 * the picked color reaches ApplyThemeColorAction through the chooser callback.
 */
package app.home.listeners;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.DialogColorChooserExtKt;
import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.SettingActivity;

import java.util.Map;

import a.k.a.a.d.api.ColorPalette;
import app.ui.AppUtils;

public final class ThemeColorListener implements Preference.OnPreferenceClickListener {
    public final SettingFragment fragment;

    public ThemeColorListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingActivity parentActivity = fragment.parentActivity;
        MaterialDialog dialog = new MaterialDialog(parentActivity, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(R.string.choose_theme_color, null);
        dialog.cornerRadius(8.0F, null);
        int[] colors = ColorPalette.colors;
        SettingActivity activity = fragment.parentActivity;
        // Preselects the active theme color, so the chooser opens on the color now in use.
        int currentColor = AppUtils.getThemeColor(activity);
        int[][] subColors = ColorPalette.subColors;
        ApplyThemeColorAction callback = new ApplyThemeColorAction(fragment);
        // 颜色选择器的配置项
        Map<String, Object> config = dialog.getConfig();
        // These four config entries match, in value and order, the four boolean arguments passed
        // to colorChooser below: one true, then three false.
        config.put("color_wait_for_positive", Boolean.TRUE);
        Boolean off = Boolean.FALSE;
        config.put("color_custom_argb", off);
        config.put("color_show_alpha", off);
        config.put("color_change_action_button_color", off);
        DialogColorChooserExtKt.colorChooser(dialog, colors, subColors, currentColor, true, false, false, false, callback);
        // The done button has no listener of its own; the choice reaches the app only through the
        // callback handed to colorChooser.
        dialog.positiveButton(R.string.done, null, null);
        dialog.negativeButton(R.string.cancel, null, null);
        dialog.show();
        return false;
    }
}
