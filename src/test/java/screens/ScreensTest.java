/*
 * Screen tests, each started through Robolectric and driven by clicks. They cover the wallpaper
 * picker's preview, cancel and apply cycle, and close and cancel buttons. They also cover the app
 * chooser's result, free-style widget settings saved per widget id, the prime upgrade dialog's
 * later button, and a self-dismissing dialog. The last test covers the launcher search box. addApp
 * and child are public so other test classes reuse them to install launchable apps and to find
 * views by text.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.da.config.activity.AppRecommendActivity;
import com.launcher.plauncher.R;
import com.launcher.select.activities.*;
import com.liblauncher.compat.ComponentKey;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.p.ad.billing.UpgradePrimeDialogActivity;
import com.p.launcher.Launcher;

import app.wallpaper.WallpaperBlurLoader;
import dialog.ClickableDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    final Context app = RuntimeEnvironment.getApplication();

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Registers pkg.Main with a MAIN/LAUNCHER filter so launcher queries list it, and returns the
     * component for later comparisons.
     */
    public static ComponentName addApp(String pkg) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(cn);
        pm.addIntentFilterForActivity(cn, f);
        return cn;
    }

    /**
     * Returns the first view that findViewsWithText matches, or null when none does, so a missing
     * row can be asserted with assertNull.
     */
    public static View child(View parent, String text) {
        ArrayList<View> out = new ArrayList<>();
        parent.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : out.get(0);
    }

    @Test
    public void wallpaperPicker() throws Exception {
        WallpaperPickerActivity a = start(WallpaperPickerActivity.class, null);
        // Clicking the second list entry enters preview.
        a.wallpaperList.getChildAt(1).performClick();
        assertTrue(a.isPreviewing);
        // Cancel is clicked twice to show that cancelling again outside preview leaves the same
        // layout, with the list alone in the container.
        for (int i = 0; i < 2; i++) {
            a.cancelButton.performClick();
            assertFalse(a.isPreviewing);
            assertEquals(1, a.container.getChildCount());
            assertSame(a.wallpaperList, a.container.getChildAt(0));
            // VISIBLE is 0, so the OR equals VISIBLE only when both views are visible.
            assertEquals(View.VISIBLE, a.wallpaperList.getVisibility() | a.titleBar.getVisibility());
            // GONE is 8 and the other visibilities are 0 and 4, so the AND equals GONE only when
            // all four views are GONE.
            assertEquals(View.GONE, a.previewPanel.getVisibility() & a.previewBar.getVisibility() & a.applyButton.getVisibility() & a.cancelButton.getVisibility());
        }
        a.wallpaperList.getChildAt(1).performClick();
        // The loader is fetched before apply so its bitmaps can still be polled after the activity
        // finishes.
        WallpaperBlurLoader loader = WallpaperBlurLoader.getInstance(a);
        a.applyButton.performClick();
        assertTrue(WallpaperManager.getInstance(a).hasResourceWallpaper(R.drawable.wallpaper_sea));
        assertTrue(a.isFinishing());
        // The main looper is not idled here, so the loop waits up to 500 times 10 ms for
        // pendingBitmap to clear on another thread.
        for (int i = 0; i < 500 && loader.pendingBitmap != null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(loader.blurredBitmap);
    }

    @Test
    public void closeAndCancel() {
        Activity a = start(AppRecommendActivity.class, null);
        a.findViewById(R.id.close).performClick();
        assertTrue(a.isFinishing());
        a = start(SelectAppsActivity.class, null);
        a.findViewById(R.id.cancel).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void choseApps() {
        ComponentName a = addApp("org.a"), b = addApp("org.b"), c = addApp("org.c");
        addApp("org.d");
        Activity caller = start(Activity.class, null);
        // b is in the semicolon-separated hidden string, so it never appears in the list, and x/.Y
        // names no installed app. With a preselected and c clicked, the click on d leaves it
        // unchecked.
        ChoseAppsActivity.startForResult(caller, new ArrayList<>(List.of(new ComponentKey(a, null))), b.flattenToString() + ";x/.Y", "Select favorites", 3003, 2);
        ChoseAppsActivity s = start(ChoseAppsActivity.class, shadowOf(caller).getNextStartedActivityForResult().intent);
        View list = s.findViewById(R.id.app_list);
        assertNull(child(list, "org.b.Main"));
        child(list, "org.c.Main").performClick();
        View d = child(list, "org.d.Main");
        d.performClick();
        assertFalse(((CheckBox) d).isChecked());
        s.findViewById(R.id.ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // The result keeps order, with the preselected a before the clicked c.
        List<ComponentKey> got = shadowOf(s).getResultIntent().getParcelableArrayListExtra("intent_key_apps");
        assertEquals(2, got.size());
        assertEquals(a, got.get(0).componentName);
        assertEquals(c, got.get(1).componentName);
    }

    @Test
    public void freeStyle() {
        String app1 = addApp("org.a").flattenToString();
        // Settings are saved under keys suffixed with the widget id, 7 here.
        FreeStyleSettingActivity a = start(FreeStyleSettingActivity.class, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
        child(a.findViewById(R.id.app_list), "org.a.Main").performClick();
        RadioGroup shape = a.findViewById(R.id.shape), color = a.findViewById(R.id.bg_color);
        shape.getChildAt(2).performClick();
        color.getChildAt(2).performClick();
        assertEquals(2, a.shape);
        assertEquals(0xFF2196F3, a.bgColor);
        shape.getChildAt(0).performClick();
        color.getChildAt(0).performClick();
        // Progress 30 is saved as icon size 110 and progress 0 as background size 80.
        a.iconSizeBar.setProgress(30);
        a.bgSizeBar.setProgress(0);
        a.findViewById(R.id.ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        SharedPreferences p = app.getSharedPreferences("freestyle_widget", 0);
        assertEquals(app1, p.getString("apps_7", null));
        assertEquals(0, p.getInt("shape_7", 2));
        assertEquals(a.adapter.getItemCount(), p.getInt("count_7", 0));
        assertEquals(110, p.getInt("icon_size_7", 0));
        assertEquals(80, p.getInt("bg_size_7", 0));
        assertEquals(0xFFFFFFFF, p.getInt("bg_color_7", 0));
        a = start(FreeStyleSettingActivity.class, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 8));
        a.iconSizeBar.setProgress(5);
        a.findViewById(R.id.cancel).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent());
        // The cancelled widget 8 saves nothing, so the six keys are all widget 7's.
        assertEquals(6, p.getAll().size());
    }

    @Test
    public void upgradePrimeLater() {
        SharedPreferences p = app.getSharedPreferences("launcher_extra_pre_name", 0);
        // popupCount is static, so the increase from its starting value is checked rather than an
        // absolute count.
        int count = UpgradePrimeDialogActivity.popupCount;
        for (boolean tick : new boolean[] {false, true}) {
            UpgradePrimeDialogActivity a = start(UpgradePrimeDialogActivity.class, new Intent("PrimeActivity").setPackage(app.getPackageName()));
            // Only the run that ticks the box before Later must store no_show_popup_prime as true.
            if (tick) a.noShowAgainCheckBox.performClick();
            a.findViewById(R.id.later).performClick();
            assertEquals(tick, p.getBoolean("no_show_popup_prime", false));
            assertTrue(a.isFinishing());
        }
        assertEquals(count + 2, UpgradePrimeDialogActivity.popupCount);
        // Each Later click logs one event under this tag.
        assertEquals(2, ShadowLog.getLogsForTag("MobclickAgent").stream().filter(l -> l.msg.startsWith("new_prime_after_ad_other_time_pop_click_p")).count());
    }

    @Test
    public void clickableDialog() {
        Activity act = start(Activity.class, null);
        List<Boolean> shownAtClick = new ArrayList<>();
        ClickableDialog[] d = {null};
        // The listener records isShowing at click time, which proves it runs before the dialog
        // dismisses itself. The second dialog shows that a null listener still dismisses.
        d[0] = new ClickableDialog(act, v -> shownAtClick.add(d[0].isShowing()));
        for (ClickableDialog dialog : new ClickableDialog[] {d[0], new ClickableDialog(act, null)}) {
            dialog.show();
            dialog.findViewById(R.id.dialog_button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of(true), shownAtClick);
    }

    @Test
    public void searchWidget() {
        ComponentName calc = addApp("org.calc");
        addApp("org.calcgone");
        addApp("org.notes");
        Launcher l = start(Launcher.class, null);
        // The package is removed after the launcher loaded, so its row stays in results.
        // checkActivities makes starting it fail, and the click shows the not-found toast.
        shadowOf(app.getPackageManager()).removePackage("org.calcgone");
        shadowOf(l.getApplication()).checkActivities(true);
        EditText box = l.findViewById(R.id.search_box);
        View results = l.findViewById(R.id.search_results);
        box.setText("CALC");
        // Both calc apps match the upper-case query, so matching ignores case, and notes does not
        // match.
        assertEquals(2, ((ViewGroup) results).getChildCount());
        shadowOf(l).setCurrentFocus(box);
        InputMethodManager imm = (InputMethodManager) l.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(box, 0);
        child(results, "org.calc.Main").performClick();
        assertEquals(calc, shadowOf(l).getNextStartedActivity().getComponent());
        // Launching a result also hides the soft keyboard shown just before.
        assertFalse(shadowOf(imm).isSoftInputVisible());
        child(results, "org.calcgone.Main").performClick();
        assertEquals("App not found", ShadowToast.getTextOfLatestToast());
    }
}
