/*
 * Robolectric tests of the theme and wallpaper store: refused downloads, a free theme fetched from
 * a local HTTP server then applied and listed in the mine tab, a wallpaper set or cropped and
 * handed to the blur loader, and a video preview. theme() builds a download screen and returns its
 * button, and download() clicks that button and waits while it is in state 1.
 */
package store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.*;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.*;

import app.wallpaper.WallpaperBlurLoader;

import com.launcher.plauncher.R;
import com.launcher.theme.store.*;
import com.launcher.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.sun.net.httpserver.HttpServer;

import model.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    final Application app = RuntimeEnvironment.getApplication();

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume and makes the activity visible, so its views exist
        // when the test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    DownLoadButton theme(boolean prime, String url) {
        // galaxy is the theme name that the saved file and the mine list are checked against
        // later.
        Intent intent = new Intent(app, ThemeDownloadActivity.class).putExtra("theme_data", new ThemeData(prime, url, "galaxy"));
        return start(ThemeDownloadActivity.class, intent).detailView.downloadButton;
    }

    /**
     * Polls up to 500 × 10 ms (about 5 s) while state is 1, idling the main looper so work posted
     * back by the download runs.
     */
    DownLoadButton download(DownLoadButton button) throws Exception {
        button.performClick();
        for (int i = 0; i < 500 && button.state == 1; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return button;
    }

    @Test
    public void refusedDownloads() {
        new DownLoadButton(app, null).performClick();
        var button = theme(true, "u");
        button.performClick();
        // A premium theme opens an intent with action PrimeActivity instead of downloading, so
        // state stays 0.
        assertEquals("PrimeActivity", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(0, button.state);
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        theme(false, "u").performClick();
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freeThemeDownloadsAppliesAndShowsInMine() throws Exception {
        byte[] body = "theme".getBytes();
        // Port 0 picks a free port, and only /t has a handler, so /none gets a 404.
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/t", x -> {
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        var url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // The 404 returns the button to state 0 with the network_error toast and leaves no
            // file in the themes folder.
            assertEquals(0, download(theme(false, url + "/none")).state);
            assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
            assertEquals(0, ApplyThemeTask.themesDir(app).list().length);
            var button = download(theme(false, url + "/t"));
            assertEquals(2, button.state);
            // After success (state 2), the file is named after the theme and holds the 5 served
            // bytes.
            var file = new File(ApplyThemeTask.themesDir(app), "galaxy");
            assertArrayEquals(body, Files.readAllBytes(file.toPath()));
            // A click in state 2 applies the theme, storing its path under current_theme.
            button.performClick();
            assertEquals(file.getPath(), PreferenceManager.getDefaultSharedPreferences(app).getString("current_theme", null));
        } finally {
            server.stop(0);
        }
        ViewGroup mine = start(KKStoreTabHostActivity.class, null).mineView;
        // The mine list fills through posted work, so the looper is idled before the list is read.
        ShadowLooper.idleMainLooper();
        assertEquals("galaxy", ((TextView) mine.getChildAt(0)).getText().toString());
    }

    @Test
    public void wallpaperItemOpensSetScreenThatSetsAndBlurs() throws Exception {
        var file = new File(app.getFilesDir(), "wallpapers/w.png");
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        var tab = start(WallpaperTabActivity.class, null);
        ShadowActivity.IntentForResult started = null;
        for (Class<?> screen : new Class<?>[] {WallpaperSetActivity.class, WallpaperCropperActivity.class}) {
            // The first pass expects the plain set screen and the second the cropper, both started
            // for result with request code 1 and the file's path.
            WallpaperTabActivity.useCropper = screen == WallpaperCropperActivity.class;
            ((ViewGroup) tab.findViewById(R.id.store_wallpaper_list)).getChildAt(0).performClick();
            started = shadowOf(tab).getNextStartedActivityForResult();
            assertEquals(screen.getName(), started.intent.getComponent().getClassName());
            assertEquals(1, started.requestCode);
            assertEquals(file.getPath(), ((WallpaperData) started.intent.getSerializableExtra("wallpaper_data")).path);
        }
        WallpaperTabActivity.useCropper = false;
        var set = start(WallpaperCropperActivity.class, started.intent);
        assertEquals(20, set.bitmap.getHeight());
        // The 40×20 source keeps its height of 20 and is cut narrower than 20.
        assertTrue(set.bitmap.getWidth() < 20);
        var loader = WallpaperBlurLoader.getInstance(app);
        // Under the loader's monitor, work that locks the loader cannot take pendingBitmap before
        // it is checked.
        synchronized (loader) {
            set.findViewById(R.id.wallpaper_set).performClick();
            assertSame(set.bitmap, loader.pendingBitmap);
        }
        assertSame(set.bitmap, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // Waits up to about 5 s for the loader to consume pendingBitmap.
        for (int i = 0; i < 500 && loader.pendingBitmap != null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(loader.blurredBitmap);
    }

    @Test
    public void videoPreviewPlaysAndBackFinishes() {
        var video = Uri.parse("file:///v.mp4");
        var preview = start(VideoPreviewActivity.class, new Intent(app, VideoPreviewActivity.class).setData(video));
        assertEquals(video.toString(), shadowOf((VideoView) preview.findViewById(R.id.video_view)).getVideoURIString());
        preview.findViewById(R.id.video_back).performClick();
        assertTrue(preview.isFinishing());
    }
}
