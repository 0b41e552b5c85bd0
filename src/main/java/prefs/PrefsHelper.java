/*
 * Keeps one shared instance bound to an application context. getInstance, synchronized on the
 * class, builds a new one when there is none or when the given context's application context
 * differs. putBoolean commits to the named private preferences file synchronously; getString reads
 * from it. getPrefName gives the default preferences file name, for example "com.x_preferences"
 * for package com.x.
 */
package prefs;

import android.content.Context;

public final class PrefsHelper {
    public static PrefsHelper instance;
    public final Context context;

    public PrefsHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    public static String getPrefName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public void putBoolean(String prefName, String key, boolean value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public String getString(String prefName, String key, String def) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, def);
    }
}
