package com.p.launcher;

import android.app.Application;

import app.state.ActivityLifecycleTracker;
import ui.menu.MenuTaskRunnable;

public final class LauncherApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        // Loads the link settings of the floating menu off the UI thread.
        new Thread(new MenuTaskRunnable(this, 1)).start();
    }
}
