package com.solratra.android.madou;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.solratra.android.madou.ui.activity.AppManager;

/**
 * Sets up the utility library and registers every activity with AppManager.
 */
public class MadouApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any ToastUtil or ContextUtils call, since both use this library.
        Utils.init(this);
        // Registered once here, so AppManager sees the lifecycle of every activity.
        registerActivityLifecycleCallbacks(new AppManager());
    }
}
