/*
 * needOverlayPermission is true from API 23 on, and it is a static field that can be changed.
 * getMiuiVersion reads a system property through reflection on android.os.SystemProperties.
 * hasPopupPermission checks the SYSTEM_ALERT_WINDOW app op for this uid and package, and is true
 * only for MODE_ALLOWED, so MODE_DEFAULT counts as not granted.
 */
package sidebarutil;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class ManufacturerUtils {
    public static boolean needOverlayPermission = Build.VERSION.SDK_INT >= 23;

    // "V12" gives 12; 0 when the property is absent.
    public static int getMiuiVersion() {
        try {
            String name = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            // A value that is not a number after its first character throws, and the catch turns
            // that into 0.
            return Integer.parseInt(name.substring(1));
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean hasPopupPermission(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return ops.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
