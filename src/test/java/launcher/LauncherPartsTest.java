/*
 * Exercises pieces reachable from the Launcher one at a time. It covers where the search widget
 * and terms view are placed, and SearchWidget's GIF encoding, request-manager choice, byte
 * conversion, resource creation and media data source. It also covers WallpaperTask's other modes,
 * each chosen by the integer passed with its target.
 */
package launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.*;
import android.view.*;
import android.widget.*;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import app.searchwidget.SearchWidget;
import app.wallpaper.WallpaperTask;
import com.bumptech.glide.RequestManager;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.o9;
import com.launcher.plauncher.R;
import com.p.launcher.Launcher;
import gif.AnimatedGif;
import glide.AppRequestManager;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import manager.Lifecycle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import resource.*;

@RunWith(RobolectricTestRunner.class)
public class LauncherPartsTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SearchWidget widget = new SearchWidget(0);
    final byte[] bytes = {'G', 'I', 'F'};

    Launcher start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    @Test
    public void placesSearchWidgetAndTerms() {
        Launcher launcher = start();
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.terms_view).getVisibility());
        ViewGroup container = launcher.findViewById(R.id.search_widget_container);
        View search = container.getChildAt(0);
        assertEquals("Search", search.getContentDescription());
        assertEquals(launcher.getResources().getDimensionPixelSize(R.dimen.widget_cell_height), search.getMinimumHeight());
        ImageView icon = search.findViewById(R.id.search_icon);
        // getCreatedFromResId tells which drawable resource the icon and the container background
        // were inflated from.
        assertEquals(R.drawable.weather_update_image, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.search_preview_icon, shadowOf(container.getBackground()).getCreatedFromResId());
    }

    @Test
    public void gifEncoder() throws Exception {
        ByteBuffer raw = ByteBuffer.wrap(bytes);
        // Position 2 lets the asserts show that encode writes the whole buffer from its start and
        // then leaves the position where it was.
        raw.position(2);
        ResourceHolder gif = () -> new AnimatedGif(raw);
        File file = File.createTempFile("gif", null);
        assertTrue(widget.encode(gif, file, null));
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        assertEquals(2, raw.position());
        // A path under a regular file cannot be opened, so the write fails and encode reports
        // false instead of throwing.
        assertFalse(widget.encode(gif, new File(file, "x"), null));
    }

    @Test
    public void searchWidgetParts() throws Exception {
        Lifecycle lifecycle = manager -> { };
        // Argument 2 makes createRequestManager return the app subclass, while the widget built
        // with 0 returns the plain RequestManager.
        assertTrue(new SearchWidget(2).createRequestManager(null, lifecycle, null, null) instanceof AppRequestManager);
        assertEquals(RequestManager.class, widget.createRequestManager(null, lifecycle, null, null).getClass());
        // convert wraps the given array, so the returned buffer's backing array is the input
        // itself.
        assertSame(bytes, ((ByteBuffer) widget.convert(bytes)).array());
        assertTrue(widget.create() instanceof PooledResource);
        MediaDataSource[] source = new MediaDataSource[1];
        // setDataSource is overridden to capture the data source the widget hands to the
        // retriever.
        widget.initialize(new MediaMetadataRetriever() {
            @Override
            public void setDataSource(MediaDataSource dataSource) {
                source[0] = dataSource;
            }
        }, ByteBuffer.wrap(bytes));
        byte[] out = new byte[5];
        assertEquals(2, source[0].readAt(1, out, 0, 5));
        assertEquals('F', out[1]);
    }

    @Test
    public void otherWallpaperTaskModes() {
        View view = new View(app);
        // Mode 9 hides the view with INVISIBLE, while modes 3, 4 and 99 each call one method on
        // their target, recorded in done.
        new WallpaperTask(view, 9).run();
        assertEquals(View.INVISIBLE, view.getVisibility());
        boolean[] done = new boolean[3];
        new WallpaperTask((WindowAreaPresentationSessionCallback) t -> done[0] = true, 3).run();
        new WallpaperTask(new MaterialCheckBox(app, null) {
            @Override
            public void jumpDrawablesToCurrentState() {
                done[1] = true;
            }
        }, 4).run();
        new WallpaperTask((o9) () -> done[2] = true, 99).run();
        assertArrayEquals(new boolean[] {true, true, true}, done);
        TestSuiteActivity suite = Robolectric.buildActivity(TestSuiteActivity.class).setup().get();
        View loading = suite.b.d(), content = suite.b.c();
        // Mode 15 runs twice so the asserts also cover a repeat. Afterwards the content view is
        // attached once and focused, and the loading view is detached.
        new WallpaperTask(suite, 15).run();
        new WallpaperTask(suite, 15).run();
        assertSame(suite.a, content.getParent());
        assertNull(loading.getParent());
        assertEquals(1, suite.a.getChildCount());
        assertTrue(content.isFocused());
    }
}
