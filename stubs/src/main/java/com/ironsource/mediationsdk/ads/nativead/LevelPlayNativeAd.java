// Stand-in for the ironSource ads SDK: a native ad with its placement, listener and load controller.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

import java.util.concurrent.atomic.AtomicBoolean;

public class LevelPlayNativeAd {
    public String a;
    public Placement b;
    public Listener c;
    public LoadController d;
    public final AtomicBoolean g = new AtomicBoolean();

    public interface Listener {
        void onAdLoadFailed(LevelPlayNativeAd ad, IronSourceError error);
    }

    public interface LoadController {
        void a(LevelPlayNativeAd ad);

        void a(Placement placement);
    }
}
