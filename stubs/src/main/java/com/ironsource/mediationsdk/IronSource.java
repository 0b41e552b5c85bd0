// Stand-in for the ironSource ads SDK: starts at once and never has an ad to show.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public final class IronSource {
    public static LevelPlayInterstitialListener interstitialListener;
    public static OfferwallListener offerwallListener;
    public static LevelPlayRewardedVideoListener rewardedVideoListener;

    public enum AD_UNIT { INTERSTITIAL }

    public static void init(Activity activity, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        listener.onInitializationComplete();
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    /**
     * Each load fails on the main looper with a no-fill error and isInterstitialReady() stays
     * false, where the SDK would request an ad.
     */
    public static void loadInterstitial() {
        LevelPlayInterstitialListener listener = interstitialListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(new IronSourceError(509, "No fill")));
        }
    }
}
