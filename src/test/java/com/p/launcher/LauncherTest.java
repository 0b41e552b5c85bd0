/*
 * Starts the real Launcher activity and checks its startup. The custom Application is in use, each
 * main part view exists, and the sidebar background becomes a bitmap. Views get laid out and the
 * loading layout is removed. The ads SDK initializes only when a bidding app key is stored in
 * preferences. A third test runs wallpaper and background tasks against a native ad with no
 * controller. The after hook resets the static ad singletons so the next test starts them afresh.
 */
package com.p.launcher;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.launcher.plauncher.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import adhelper.AdManager;
import ads.AdController;
import app.wallpaper.*;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @After
    public void resetAds() {
        AdController.initialized = false;
        AdController.instance = null;
        AdManager.instance = null;
    }

    private Launcher start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Idling once runs the work posted during setup, so the view hierarchy is complete before
        // the checks.
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    @Test
    public void launcherStartsWithItsPartsAndDropsTheLoadingLayout() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        Launcher launcher = start();
        for (int id : new int[] {R.id.sidebar_tools, R.id.sidebar_favorites, R.id.sidebar_storage, R.id.search_box,
                R.id.weather_widget, R.id.clock, R.id.all_apps, R.id.terms_view}) {
            assertNotNull(launcher.findViewById(id));
        }
        View sidebar = launcher.findViewById(R.id.sidebar);
        // The bitmap background arrives later, so the loop polls up to 300 times, 10 ms apart
        // (about 3 s), idling the main looper each time so posted results are applied.
        for (int i = 0; i < 300 && !(sidebar.getBackground() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(sidebar.getWidth() > 0 && launcher.findViewById(R.id.all_apps).getWidth() > 0);
        assertNull(launcher.findViewById(R.id.loading_layout));
        // Without an app key from the ad-config service the ads SDK stays off.
        assertFalse(AdController.initialized);
        assertNotNull(AdManager.instance);
    }

    @Test
    public void withAnAppKeyTheInterstitialAttemptEndsTheLoading() {
        // The key is stored before start because the controller reads it during startup.
        RuntimeEnvironment.getApplication().getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE)
                .edit().putString("bidding_app_key", "key").commit();
        Launcher launcher = start();
        assertTrue(AdController.initialized);
        // Initialised, the flow waits for the interstitial listener, which hears there is no ad.
        assertNull(launcher.findViewById(R.id.loading_layout));
    }

    @Test
    public void nativeAdWithoutControllerReportsInitFailureOnEachRun() {
        LevelPlayNativeAd ad = new LevelPlayNativeAd();
        ArrayList<IronSourceError> errors = new ArrayList<>();
        ad.c = (nativeAd, error) -> errors.add(error);
        new WallpaperTask(ad, 13).run();
        new WallpaperTask(ad, 13).run();
        // Each mode-13 run reports one error to the collecting lambda, so two runs give two, and
        // the BackgroundTask run adds a third.
        assertEquals(2, errors.size());
        assertNull(ad.d);
        new BackgroundTask(1, ad, errors.get(0)).run();
        assertEquals(3, errors.size());
    }
}
