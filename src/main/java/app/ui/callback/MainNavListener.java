/*
 * Maps each bottom navigation item id to a MainActivity tab index: home 0, project 1, square 2,
 * wechat 3 and me 4. It then asks the activity to switch to that tab.
 */
package app.ui.callback;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.MainActivity;

/**
 * Switches MainActivity to the tab of the selected bottom navigation item.
 */
public class MainNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavListener(MainActivity act) {
        activity = act;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_home) {
            activity.switchTab(0);
        } else if (id == R.id.navigation_project) {
            activity.switchTab(1);
        } else if (id == R.id.navigation_square) {
            activity.switchTab(2);
        } else if (id == R.id.navigation_wechat) {
            activity.switchTab(3);
        } else if (id == R.id.navigation_me) {
            activity.switchTab(4);
        } else {
            // Returning false for an unknown id tells BottomNavigationView not to show the item as
            // selected. Each handled id returns true, so that item is marked selected.
            return false;
        }
        return true;
    }
}
