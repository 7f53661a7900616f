/*
 * Keeps a process-wide list of live activities, adding each one on creation and dropping it on
 * destruction, so that finishAllActivity can close them all together. All the other lifecycle
 * callbacks are left empty.
 */
package com.solratra.android.madou.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows every open activity (registered through the application's lifecycle callbacks), so the
 * app can close them all at once.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    public static final List<Activity> activities = new ArrayList<>();

    public static void finishAllActivity() {
        // Loops over a copy, so the loop is unaffected if the shared list changes while activities
        // finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Empties the list at once, without waiting for the destroy callbacks; any later removal
        // then finds nothing and changes nothing.
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
