/*
 * Robolectric tests of the wallpaper blur loader and the live wallpaper service: pending bitmaps
 * are blurred, saved and reported, WallpaperTask falls back to a default or stored picture, a
 * failed blur keeps the overlay, a double tap toggles blur, and the auto-wallpaper screens
 * refresh. The fields share the saved blur file, the loader and a 10×20 bitmap that is not screen
 * sized.
 */
package wallpaper;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.*;
import android.view.MotionEvent;
import app.wallpaper.*;
import com.launcher.auto.wallpaper.*;
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity;
import com.launcher.auto.wallpaper.settings.AboutActivity;
import com.launcher.auto.wallpaper.util.AnimatedMuzeiLogoFragment;
import com.launcher.plauncher.R;
import common.AppFlags;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    final Application app = RuntimeEnvironment.getApplication();
    final File saved = new File(app.getDir("image", 0), "blur");
    final WallpaperBlurLoader loader = WallpaperBlurLoader.getInstance(app);
    final Bitmap small = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);

    @After
    public void reset() {
        // The flag is static, so it is cleared after each test to keep one test's value out of the
        // next.
        AppFlags.isCreateWallpaper = false;
    }

    MuzeiWallpaperService startService() {
        return Robolectric.buildService(MuzeiWallpaperService.class).create().get();
    }

    @Test
    public void pendingBitmapIsBlurredSavedAndTold() throws Exception {
        int w = app.getResources().getDisplayMetrics().widthPixels, h = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // Zeroed ints are transparent, so rows 0 to h/2−1 get alpha 0 and the rest stay opaque
        // white.
        picture.setPixels(new int[w * h], 0, w, 0, 0, w, h / 2);
        int[] told = {0};
        loader.listeners.add(() -> told[0]++);
        loader.pendingBitmap = picture;
        loader.load();
        // Waits up to 6 s for two listener calls and the saved file, idling the main looper.
        for (int i = 0; i < 300 && (told[0] < 2 || !saved.exists()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Row h/2 is the first white row; with 26 of 51 averaged rows opaque, alpha is 26 × 255 /
        // 51 = 130.
        assertTrue(saved.exists());
        // 26 of the 51 rows blurred in are white.
        assertEquals(130, Color.alpha(loader.blurredBitmap.getPixel(0, h / 2)));
    }

    @Test
    public void liveWallpaperUsesSavedOrDefaultUnblurred() {
        startService();
        // With nothing stored yet, the task gives a bitmap as tall as the screen and writes no
        // blur file.
        new WallpaperTask(loader, 0).run();
        assertFalse(saved.exists());
        assertEquals(loader.displayMetrics.heightPixels, loader.blurredBitmap.getHeight());
        new BackgroundTask(0, app, small).run();
        // After BackgroundTask stores the 10×20 bitmap, the next run uses it at its own height,
        // 20.
        new WallpaperTask(loader, 0).run();
        assertEquals(20, loader.blurredBitmap.getHeight());
    }

    @Test
    public void failedBlurLeavesTheOverlay() {
        // A blur() that returns null makes the blur fail.
        WallpaperBlurLoader failing = new WallpaperBlurLoader(app) {
            @Override
            public Bitmap blur(Bitmap source) {
                return null;
            }
        };
        failing.pendingBitmap = small;
        new WallpaperTask(failing, 0).run();
        assertNull(failing.blurredBitmap);
        assertEquals(failing.displayMetrics.widthPixels, failing.overlayBitmap.getWidth());
        assertFalse(saved.exists());
        failing.pendingBitmap = null;
        // A radius of 40 comes back as 25, so the task caps it at 25.
        failing.blurRadius = 40;
        new WallpaperTask(failing, 0).run();
        assertEquals(25, failing.blurRadius);
    }

    @Test
    public void doubleTapTogglesBlurAndReblursLater() {
        var engine = (MuzeiWallpaperService.MuzeiWallpaperEngine) startService().onCreateEngine();
        engine.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper();
        assertNotNull(engine.renderer.bitmap);
        for (int i = 0; i < 3; i++) {
            // Down, up, down at 0, 50 and 100 ms put the second down 100 ms after the first: a
            // double tap.
            engine.onTouchEvent(MotionEvent.obtain(i * 50, i * 50, i % 2, 5, 5, 0));
        }
        ShadowLooper.idleMainLooper();
        assertFalse(engine.renderer.isBlurred);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(engine.renderer.isBlurred);
    }

    @Test
    public void autoWallpaperScreensRefresh() {
        startService();
        GallerySettingsActivity gallery = Robolectric.buildActivity(GallerySettingsActivity.class).setup().get();
        var art = (ArtDetailFragment) gallery.getFragmentManager().findFragmentById(R.id.art_fragment);
        var intro = (IntroFragment) gallery.getFragmentManager().findFragmentById(R.id.intro_fragment);
        // One second of looper time lets the screens' posted updates run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.auto_wallpaper_on), gallery.stateView.getText().toString());
        assertFalse(art.pendingUpdate);
        assertNotNull(art.artView.getDrawable());
        assertEquals(1f, intro.fadeInView.getAlpha(), 0f);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        var logo = ((AnimatedMuzeiLogoFragment) about.getFragmentManager().findFragmentById(R.id.animated_logo_fragment)).logoView;
        assertEquals(1, logo.state);
        assertTrue(logo.startTime > 0);
    }
}
