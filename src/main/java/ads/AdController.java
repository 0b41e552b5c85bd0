/*
 * getInstance lazily creates one shared listener under a class lock. When an interstitial fails to
 * load, the pending interstitialEnd callback is run.
 */
package ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

/** The interstitial, offerwall and rewarded-video listener of the ads SDK. */
public final class AdController implements LevelPlayInterstitialListener, OfferwallListener, LevelPlayRewardedVideoListener {
    public static AdController instance;
    public static boolean initialized;
    public Runnable interstitialEnd;

    public static synchronized AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        Runnable end = interstitialEnd;
        // The field is cleared before the callback runs. So the callback fires at most once per
        // setting, and a new callback stored during run is kept.
        interstitialEnd = null;
        if (end != null) {
            end.run();
        }
    }
}
