/*
 * Marks AdController.initialized once the ads SDK reports that initialization is complete.
 */
package ads;

import com.ironsource.mediationsdk.sdk.InitializationListener;

public final class InitListener implements InitializationListener {
    @Override
    public void onInitializationComplete() {
        AdController.initialized = true;
    }
}
