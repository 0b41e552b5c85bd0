// Stand-in for the ironSource ads SDK: its singleton; no native-ad controller exists here.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;

public final class p_2 {
    public static final p_2 instance = new p_2();

    public static p_2 o() {
        return instance;
    }

    public LevelPlayNativeAd.LoadController i() {
        return null;
    }

    public Object o(String placementName) {
        return placementName;
    }
}
