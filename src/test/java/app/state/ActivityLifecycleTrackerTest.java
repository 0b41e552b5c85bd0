/*
 * Drives plain Activities through Robolectric and checks that the shared AppState singleton
 * follows them. Listed activities finish on create, and the resumed activity is recorded and then
 * cleared on pause. The menu flag stays off after MenuTaskRunnable's posted work and is set by
 * ConfigResultTask. UrlClickListener opens the URL picked by its index.
 */
package app.state;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ui.links.UrlClickListener;
import ui.menu.MenuTaskRunnable;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {
    AppState state;

    /**
     * Running before and after each test clears the static instance, so no state leaks between
     * tests or into other classes.
     */
    @Before
    @After
    public void reset() {
        AppState.instance = null;
        state = AppState.getInstance();
    }

    @Test
    public void finishesBlockedActivity() {
        state.blockedActivities.add(Activity.class.getName());
        assertTrue(Robolectric.buildActivity(Activity.class).create().get().isFinishing());
    }

    @Test
    public void tracksResumedActivityWithMenuOff() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), state.currentActivity);
        assertNull(state.floatingMenu);
        controller.pause();
        assertNull(state.currentActivity);
    }

    @Test
    public void failedConfigLoadLeavesMenuOff() {
        Robolectric.buildActivity(Activity.class).setup();
        new MenuTaskRunnable(RuntimeEnvironment.getApplication(), 1).run();
        // The runnable only posts work, so nothing has happened until the main looper is idled.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        ShadowLooper.idleMainLooper();
        assertFalse(state.showMenu);
        new ConfigResultTask(0).run();
        assertTrue(state.showMenu);
    }

    @Test
    public void linkClickOpensUrlOfItsType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        state.helpUrl = "h";
        state.supportUrl = "s";
        state.termsUrl = "t";
        state.updateUrl = "u";
        for (int i = 0; i < 4; i++) {
            new UrlClickListener(activity, i).onClick(null);
            // Indexes 0 to 3 select help, support, terms and update, so the started intent's data
            // is the i-th letter of hstu.
            assertEquals("hstu".substring(i, i + 1), shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }
}
