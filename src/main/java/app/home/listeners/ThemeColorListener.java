package app.home.listeners;

import androidx.preference.Preference;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.SettingActivity;

import java.util.Map;

import a.a.a.d_2;
import a.a.a.e_2;
import a.a.a.f_2;
import a.k.a.a.d.api.ColorPalette;
import app.ui.AppUtils;

public final class ThemeColorListener implements Preference.OnPreferenceClickListener {
    public final SettingFragment fragment;

    public ThemeColorListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingFragment fragment = this.fragment;
        SettingActivity parentActivity = fragment.parentActivity;
        d_2 dialog = new d_2(parentActivity, null, 2);
        d_2.i(dialog, R.string.choose_theme_color, null, 2);
        d_2.b(dialog, 8.0F, null, 2);
        ColorPalette palette = ColorPalette.INSTANCE;
        int[] colors = ColorPalette.colors;
        SettingActivity activity = fragment.parentActivity;
        // The color in use now becomes the chooser's initial selection, so the dialog opens on the
        // current theme.
        int currentColor = AppUtils.getThemeColor(activity);
        int[][] subColors = ColorPalette.subColors;
        Integer initialSelection = currentColor;
        // The same callback instance goes to both the chooser and the positive-button handler
        // below.
        ThemeColorCallback callback = new ThemeColorCallback(fragment);
        // 颜色选择器的配置项
        Map<String, Object> config = dialog.b;
        config.put("color_wait_for_positive", Boolean.TRUE);
        Boolean off = Boolean.FALSE;
        config.put("color_custom_argb", off);
        config.put("color_show_alpha", off);
        config.put("color_change_action_button_color", off);
        a.a.a.g.e_2.f(dialog, R.layout.md_color_chooser_base_grid, null, false, false, false, false, 62);
        e_2.f(dialog, colors, subColors, initialSelection, true, callback, false);
        e_2.e(dialog, f_2.POSITIVE, false);
        d_2.g(dialog, null, null, new a.a.a.g.d_2(dialog, false, callback), 3);
        d_2.g(dialog, R.string.done, null, null, 6);
        d_2.f(dialog, R.string.cancel, null, null, 6);
        dialog.show();
        return false;
    }
}
