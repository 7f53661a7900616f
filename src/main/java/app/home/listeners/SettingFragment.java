/*
 * Settings screen built from a preference XML resource. It wires click listeners for the color,
 * clearCache and logout entries and watches shared preferences so the color swatch follows theme
 * changes. The parentActivity field is not set here; the dialog actions in this package read it
 * and throw when it is null. ApplyThemeColorAction calls logSettingEvents after a color is saved.
 * Listener registration is tied to onResume and onPause, so changes made while the fragment is
 * paused reach no callback here.
 */
package app.home.listeners;

import a.c.a.a.EventChain;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.solratra.android.madou.Custom.IconPreference;
import com.solratra.android.madou.Custom.MyColorCircleView;
import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.SettingActivity;

import app.ui.data.event.MessageEvent;
import app.ui.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class SettingFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Assigned from outside this class. ApplyThemeColorAction, ClearCacheAction and LogoutAction
     * read it, and onCreatePreferences passes it to getCacheSizeText.
     */
    public SettingActivity parentActivity;
    /**
     * Set in onCreatePreferences and read by onSharedPreferenceChanged to repaint its colorView.
     */
    public IconPreference colorPreference;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // This must come first: findPreference looks up keys in this resource, and each key used
        // below must exist or the setter call throws NullPointerException.
        setPreferencesFromResource(R.xml.setting_preferences, rootKey);
        colorPreference = findPreference("color");
        colorPreference.setOnPreferenceClickListener(new ThemeColorListener(this));
        Preference clearCache = findPreference("clearCache");
        // The cache size text is computed once here, and ClearCacheAction rewrites it after
        // clearing.
        clearCache.setSummary(AppUtils.getCacheSizeText(parentActivity));
        clearCache.setOnPreferenceClickListener(new ClearCacheListener(this));
        findPreference("logout").setOnPreferenceClickListener(new LogoutListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here and removal in onPause must stay paired, or the fragment keeps
        // receiving callbacks while it is not resumed.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        MyColorCircleView borderView;
        MyColorCircleView colorView;
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
        // Only the color key triggers a repaint; other keys fall through with no effect.
        if (Intrinsics.areEqual(key, "color")) {
            IconPreference iconPreference = this.colorPreference;
            if (iconPreference != null) {
                // The color comes from AppUtils.getThemeColor, not from the sharedPreferences
                // argument. The fill and the border of the same colorView both get this value.
                int color = AppUtils.getThemeColor(iconPreference.getContext());
                if (iconPreference != null && (colorView = iconPreference.colorView) != null) {
                    colorView.setColor(color);
                }
                if (!(iconPreference == null || (borderView = iconPreference.colorView) == null)) {
                    borderView.setBorder(color);
                }
            }
        }
    }

    /**
     * Chains thirteen events with origin 9 through the same helper, which posts each one; the
     * final one is posted here.
     */
    public final void logSettingEvents() {
        // Type order is 3, 1, 4, 5, 6, 2, 11, 7, 14, 12, 15, 17, then 9 on the object posted last.
        MessageEvent event = new MessageEvent();
        event.type = 3;
        event.origin = 9;
        MessageEvent event2 = EventChain.postAndCreate(event);
        event2.type = 1;
        event2.origin = 9;
        MessageEvent event3 = EventChain.postAndCreate(event2);
        event3.type = 4;
        event3.origin = 9;
        MessageEvent event4 = EventChain.postAndCreate(event3);
        event4.type = 5;
        event4.origin = 9;
        MessageEvent event5 = EventChain.postAndCreate(event4);
        event5.type = 6;
        event5.origin = 9;
        MessageEvent event6 = EventChain.postAndCreate(event5);
        event6.type = 2;
        event6.origin = 9;
        MessageEvent event7 = EventChain.postAndCreate(event6);
        event7.type = 11;
        event7.origin = 9;
        MessageEvent event8 = EventChain.postAndCreate(event7);
        event8.type = 7;
        event8.origin = 9;
        MessageEvent event9 = EventChain.postAndCreate(event8);
        event9.type = 14;
        event9.origin = 9;
        MessageEvent event10 = EventChain.postAndCreate(event9);
        event10.type = 12;
        event10.origin = 9;
        MessageEvent event11 = EventChain.postAndCreate(event10);
        event11.type = 15;
        event11.origin = 9;
        MessageEvent event12 = EventChain.postAndCreate(event11);
        event12.type = 17;
        event12.origin = 9;
        MessageEvent event13 = EventChain.postAndCreate(event12);
        event13.type = 9;
        event13.origin = 9;
        // The helper posted the twelve before it; this posts the last, so subscribers see all.
        EventBus.getDefault().post(event13);
    }
}
