package app.navigation;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Starts an activity from anywhere, with the top activity or the application as its context.
 */
public final class ActivityLauncher {
    /**
     * No flags are added here. The caller's intent is started as given.
     */
    public static void start(Intent intent) {
        ActivityUtils.startActivity(intent);
    }
}
