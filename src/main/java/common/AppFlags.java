package common;

import android.os.Build;

public final class AppFlags {
    // Set once the auto wallpaper service has started.
    public static boolean isCreateWallpaper;
    public static final boolean hasRealMetrics = Build.VERSION.SDK_INT >= 17;
}
