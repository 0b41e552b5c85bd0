package com.p.launcher.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppUtil {
    /**
     * Runs after the ads task posted before it: waits for the interstitial attempt of the
     * launcher, then removes its loading layout.
     */
    public static void showInterstitial(Context context) {
        new Handler(Looper.getMainLooper()).post(new AppUtil$1(context));
    }
}
