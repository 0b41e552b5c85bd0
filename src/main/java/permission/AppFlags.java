/*
 * Asks Settings whether this app may draw over other apps.
 */
package permission;

import android.content.Context;
import android.provider.Settings;

public final class AppFlags {
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
