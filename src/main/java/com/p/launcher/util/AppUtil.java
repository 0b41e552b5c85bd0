/*
 * Removes the launcher's loading layout once any interstitial attempt ends, through a chain of
 * three runnables that each hold the one before: wait, end, remove.
 */
package com.p.launcher.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.p.launcher.Launcher;

import ads.AdController;

public final class AppUtil {
    /**
     * Runs after the ads task posted before it: waits for the interstitial attempt of the
     * launcher, then removes its loading layout.
     */
    public static void showInterstitial(Context context) {
        new Handler(Looper.getMainLooper()).post(new WaitForInterstitial(context));
    }

    static final class WaitForInterstitial implements Runnable {
        /**
         * Expected to be the Launcher, since RemoveLoadingLayout casts it.
         */
        final Context context;

        WaitForInterstitial(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            InterstitialEnd end = new InterstitialEnd(this);
            // Once the ad controller is initialized, the end step is stored in its interstitialEnd
            // field instead of running now; otherwise there is nothing to wait for and it runs at
            // once.
            if (AdController.initialized) {
                AdController.getInstance().interstitialEnd = end;
            } else {
                end.run();
            }
        }
    }

    static final class InterstitialEnd implements Runnable {
        final WaitForInterstitial waitTask;

        InterstitialEnd(WaitForInterstitial waitTask) {
            this.waitTask = waitTask;
        }

        @Override
        public final void run() {
            // Posted rather than run directly, so the removal happens on the main thread whatever
            // thread calls run().
            new Handler(Looper.getMainLooper()).post(new RemoveLoadingLayout(this));
        }
    }

    static final class RemoveLoadingLayout implements Runnable {
        final InterstitialEnd end;

        public RemoveLoadingLayout(InterstitialEnd end) {
            this.end = end;
        }

        /**
         * Fails with ClassCastException unless the captured context is a Launcher.
         */
        @Override
        public final void run() {
            ((Launcher) end.waitTask.context).removeChayeLoadingLayout();
        }
    }
}
