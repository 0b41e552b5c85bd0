/*
 * Stores the flag under pref_tool_enabled in the default preferences and gives false when it was
 * never set. setToolEnabled uses commit, so the value is on disk by the time the call returns.
 */
package sidebarutil;

import android.content.Context;
import android.preference.PreferenceManager;

/** The saved on/off state of the floating tool. */
public final class PreferenceUtils {
    public static boolean isToolEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_tool_enabled", false);
    }

    public static void setToolEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_tool_enabled", enabled).commit();
    }
}
