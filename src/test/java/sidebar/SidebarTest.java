/*
 * Tests the Launcher sidebar end to end through its views. It covers the seven tool entries and
 * their tints, and what each tool does or starts. It also covers the floating tool's
 * overlay-permission flow and favourites chosen through the app chooser, kept in step with all
 * apps and with package removal. The storage screen and the eye protection schedule come last.
 * Helpers start a fresh Launcher, reach a tool row by index, and click a view and then return the
 * next activity the application started.
 */
package sidebar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.*;
import android.text.format.Formatter;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.launcher.plauncher.R;
import com.launcher.select.activities.ChoseAppsActivity;
import com.launcher.sidebar.*;
import com.launcher.sidebar.view.ToolSwitchItem;
import com.liblauncher.compat.ComponentKey;
import com.p.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.Calendar;

import favorites.FavoriteStore;
import screens.ScreensTest;
import sidebarutil.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class SidebarTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    ActivityController<Launcher> controller;
    Launcher launcher;

    void start() {
        launcher = (controller = Robolectric.buildActivity(Launcher.class).setup()).get();
        ShadowLooper.idleMainLooper();
        // Clearing the queue drops anything launched during startup, so click returns only what
        // the click itself started.
        shadowOf(app).clearNextStartedActivities();
    }

    View tool(int i) {
        return ((ViewGroup) launcher.findViewById(R.id.sidebar_tools)).getChildAt(i);
    }

    ImageView icon(int i) {
        return tool(i).findViewById(R.id.tool_icon);
    }

    /**
     * Idling after the click lets posted handlers run before the started intent is read.
     */
    Intent click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * PorterDuffColorFilter equality compares colour and mode, so an expected filter built here
     * can be compared with assertEquals.
     */
    PorterDuffColorFilter tint(String c) {
        return new PorterDuffColorFilter(Color.parseColor(c), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void toolsBindTitlesIconsAndTints() {
        start();
        String[] titles = {"Flashlight", "Camera", "Calculator", "Ring mode", "Floating tool", "Eye protection", "Settings"};
        for (int i = 0; i < 7; i++) {
            assertEquals(titles[i], text(tool(i).findViewById(R.id.tool_title)));
            // The floating tool's ImageView tints its drawable itself.
            assertEquals(i == 4 ? tint("white") : null, icon(i).getDrawable().getColorFilter());
        }
        // With a red icon colour and the floating tool enabled, tools 0 to 3 are tinted red, the
        // floating tool green, and the last two not at all.
        prefs.edit().putInt("pref_sidebar_icon_color", Color.RED).commit();
        PreferenceUtils.setToolEnabled(app, true);
        start();
        for (int i = 0; i < 7; i++) {
            assertEquals(i == 4 ? tint("#69DF4D") : i < 5 ? tint("red") : null, icon(i).getDrawable().getColorFilter());
        }
        // A holder of the floating tool bound again to another row drops its tint and long press.
        RecyclerView.Adapter tools = ((RecyclerView) launcher.findViewById(R.id.sidebar_tools)).adapter;
        ToolViewHolder holder = (ToolViewHolder) tools.onCreateViewHolder(null, 2);
        tools.onBindViewHolder(holder, 4);
        tools.onBindViewHolder(holder, 5);
        assertNull(holder.icon.getColorFilter());
        assertNull(shadowOf(holder.container).getOnLongClickListener());
    }

    @Test
    public void flashlightCameraCalculatorRingAndAppItems() {
        CameraManager camera = app.getSystemService(CameraManager.class);
        // Registering camera id 0 gives the flashlight a torch, and each click flips its mode.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        start();
        tool(0).performClick();
        assertTrue(shadowOf(camera).getTorchMode("0"));
        tool(0).performClick();
        assertFalse(shadowOf(camera).getTorchMode("0"));

        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, click(tool(1)).getAction());
        // The camera click is also logged as an event ending in camera.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.endsWith(": camera")));
        // The calculator intent carries its category in a selector rather than on the intent
        // itself.
        assertTrue(click(tool(2)).getSelector().hasCategory(Intent.CATEGORY_APP_CALCULATOR));

        AudioManager audio = app.getSystemService(AudioManager.class);
        // From the default normal mode, each click moves to vibrate, then silent, then back to
        // normal.
        for (int mode : new int[] {AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_NORMAL}) {
            tool(3).performClick();
            assertEquals(mode, audio.getRingerMode());
        }

        assertEquals(EyeProtectionActivity.class.getName(), click(tool(5)).getComponent().getClassName());
        assertEquals(Settings.ACTION_SETTINGS, click(tool(6)).getAction());
    }

    @Test
    public void floatingToolAsksForOverlayPermissionThenToggles() {
        // Without overlay permission the click shows a rounded dialog instead of enabling the
        // tool, and the floating view stays detached.
        ShadowSettings.setCanDrawOverlays(false);
        start();
        tool(4).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getResources().getDimension(R.dimen.card_radius_bg),
                ((GradientDrawable) dialog.getWindow().getDecorView().getBackground()).getCornerRadius(), 0);
        assertFalse(PreferenceUtils.isToolEnabled(app));
        assertNull(ToolSwitchItem.getInstance(app).view.getParent());
        Intent settings = click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Long press opens the same overlay-permission settings intent as the dialog's positive
        // button.
        tool(4).performLongClick();
        assertEquals(settings.toUri(0), shadowOf(app).getNextStartedActivity().toUri(0));

        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        // With permission granted, the click enables the tool and turns its icon green.
        tool(4).performClick();
        assertTrue(PreferenceUtils.isToolEnabled(app));
        assertEquals(tint("#69DF4D"), icon(4).getColorFilter());
        ToolSwitchItem floating = ToolSwitchItem.getInstance(app);
        // After the floating view is hidden, a restarted launcher attaches it again while the
        // preference is on. The next click turns the preference off and detaches the view.
        floating.hide();
        start();
        assertNotNull(floating.view.getParent());
        tool(4).performClick();
        assertFalse(PreferenceUtils.isToolEnabled(app));
        assertNull(floating.view.getParent());
        assertEquals(tint("white"), icon(4).getColorFilter());
    }

    @Test
    public void favouritesChosenInSidebarShowInAllAppsAndLeaveWithTheirPackage() throws Exception {
        ComponentName b = ScreensTest.addApp("com.b");
        ScreensTest.addApp("com.a");
        // com.c is hidden through the preference, and the pick intent must pass that string on as
        // the hidden extra.
        prefs.edit().putString("pref_hide_apps", "com.c/.Main").commit();
        start();
        ViewGroup grid = launcher.findViewById(R.id.sidebar_favorites);
        // The grid ends with the entry that opens the chooser with request code 3003, so with no
        // favourites yet it is child 0.
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(3003, pick.requestCode);
        assertEquals("com.c/.Main", pick.intent.getStringExtra("hidden"));
        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, pick.intent).setup().get();
        View list = chooser.findViewById(R.id.app_list);
        ScreensTest.child(list, "com.a.Main").performClick();
        ScreensTest.child(list, "com.b.Main").performClick();
        chooser.findViewById(R.id.ok).performClick();
        // The chooser's result is handed to the launcher by hand, since the two activities were
        // built separately.
        shadowOf(launcher).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        ShadowLooper.idleMainLooper();
        LinearLayout recent = launcher.allAppsView.recentView;
        // Both favourites show in the all-apps recent row, and the grid holds them plus the
        // chooser entry.
        assertEquals(2, recent.getChildCount());
        assertEquals(3, grid.getChildCount());
        // Favourites come first, a then b, so child 1 is b.
        assertEquals(b, click(grid.getChildAt(1)).getComponent());

        // Removal is handled later, so the loop polls up to 300 times, 20 ms apart, until the
        // recent row shrinks to one.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.a")));
        for (int i = 0; i < 300 && recent.getChildCount() != 1; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("com.b", ((TextView) recent.getChildAt(0)).getText());
        // The saved favourites also drop the removed package.
        assertEquals(1, new FavoriteStore(app).favorites.size());
        controller.pause().resume();
        assertEquals(2, grid.getChildCount());
        // After a's removal child 1 is the chooser entry, which passes the current favourites as
        // keys.
        grid.getChildAt(1).performClick();
        assertEquals(b, shadowOf(launcher).getNextStartedActivityForResult().intent.<ComponentKey>getParcelableArrayListExtra("keys").get(0).componentName);
    }

    @Test
    public void storageEntryShowsTotalAndFree() {
        // StatFs for the data directory reports 1000 total blocks, 300 free and 200 available. The
        // Free line shows the 200 available blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 200);
        start();
        StorageManageActivity storage = Robolectric.buildActivity(StorageManageActivity.class,
                click(launcher.findViewById(R.id.sidebar_storage))).setup().get();
        assertEquals("Total: " + Formatter.formatFileSize(app, 1000L * ShadowStatFs.BLOCK_SIZE), text(storage.findViewById(R.id.storage_total)));
        assertEquals("Free: " + Formatter.formatFileSize(app, 200L * ShadowStatFs.BLOCK_SIZE), text(storage.findViewById(R.id.storage_free)));
    }

    /**
     * Opens the start-time picker, sets hour and minute, clicks the picker view's second child,
     * and idles so the chosen time is applied.
     */
    void pick(EyeProtectionActivity eye, int hour, int minute) {
        eye.startTimeView.performClick();
        ShadowLooper.idleMainLooper();
        MaterialTimePicker picker = (MaterialTimePicker) eye.getFragmentManager().findFragmentByTag("start_time");
        picker.picker.setHour(hour);
        picker.picker.setMinute(minute);
        ((ViewGroup) picker.getView()).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eyeProtectionStartTimeTurnsOnOnlyInPeriodWithAuto() {
        ShadowSettings.setCanDrawOverlays(true);
        prefs.edit().putString("pref_protection_end_time", "07:05").commit();
        start();
        // The eye protection screen is started from the intent that tool 5 launches.
        EyeProtectionActivity eye = Robolectric.buildActivity(EyeProtectionActivity.class, click(tool(5))).setup().get();
        // This click turns auto on. The later clicks turn it off and then on again, and only with
        // auto on does a start inside the period check protection.
        eye.autoSwitch.performClick();
        pick(eye, 7, 5);
        assertEquals("07:05", prefs.getString("pref_protection_start_time", ""));
        assertEquals("07:05", text(eye.startTimeView));
        // %tR formats the alarm time as 24-hour HH:MM, matching the saved string.
        assertEquals("07:05", String.format("%tR", shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().triggerAtTime));
        // From 07:05 to 07:05 is no period.
        assertFalse(eye.protectionSwitch.isChecked());

        // Picking now with the end an hour later: inside the period.
        Calendar now = Calendar.getInstance();
        prefs.edit().putString("pref_protection_end_time", String.format("%tR", now.getTimeInMillis() + 3600000)).commit();
        int h = now.get(Calendar.HOUR_OF_DAY), m = now.get(Calendar.MINUTE);
        eye.autoSwitch.performClick();
        pick(eye, h, m);
        // Auto is off here, so even a start inside the period leaves protection off.
        assertFalse(eye.protectionSwitch.isChecked());
        eye.autoSwitch.performClick();
        pick(eye, h, m);
        assertTrue(eye.protectionSwitch.isChecked());
    }
}
