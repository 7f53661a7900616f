/*
 * Carries one HomeFragment in a final field set by the constructor, and defines no behavior.
 */
package app.home.listeners;

import com.solratra.android.madou.ui.fragment.HomeFragment;

public final class HomeFragmentHolder {
    public final HomeFragment fragment;

    public HomeFragmentHolder(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
