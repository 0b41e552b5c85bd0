package sidebarutil;

import android.content.Context;
import android.preference.PreferenceManager;

public final class ThemeColorUtils {
    // The theme's sidebar icon colour; -1 (white, the icons' own colour) means no tint.
    public static int getIconColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_sidebar_icon_color", -1);
    }
}
