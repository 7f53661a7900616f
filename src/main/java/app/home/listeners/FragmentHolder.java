/*
 * Preference click listener whose click method ignores the fragment it holds and returns false,
 * leaving the click to the preference's default handling.
 */
package app.home.listeners;

import androidx.preference.Preference;

public final class FragmentHolder implements Preference.OnPreferenceClickListener {

    public final SettingFragment fragment;

    public FragmentHolder(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
