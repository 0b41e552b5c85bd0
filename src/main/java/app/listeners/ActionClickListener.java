/*
 * Runs one of eight click actions, chosen by the integer type fixed at construction, and each
 * action casts the stored target to the one class it needs. One class serves several screens: the
 * sidebar ring-mode tool, the weather options panel, the free-style widget settings, leaving
 * wallpaper preview, and screens that simply finish with or without a result. A caller must
 * therefore always pass a type and target that match. Each action runs to completion and returns,
 * and calls share nothing beyond the two final fields.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.da.config.activity.AppRecommendActivity;
import com.launcher.plauncher.R;
import com.launcher.select.activities.ChoseAppsActivity;
import com.launcher.select.activities.SelectAppsActivity;
import com.launcher.sidebar.BubbleTextView;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.p.ad.billing.UpgradePrimeDialogActivity;
import com.p.launcher.util.Themes;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WidgetWeatherActivity;

import analytics.Analytics;
import freestyle.SettingsStore;
import prefs.PrefsHelper;

/**
 * Holds only the target and the type. onClick casts target according to type, so a mismatched pair
 * fails with a ClassCastException on the first click rather than at construction.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 through 6 have their own branches. Any other value, negative or larger, falls to
        // the default upgrade-dialog branch.
        switch (this.type) {
            case 0:
                SidebarToolsAdapter sidebarToolsAdapter = (SidebarToolsAdapter) this.target;
                // The generic tools event is sent before the ring mode changes and the
                // ring-specific event after it, so the first is recorded even if switching throws.
                MobclickAgent.onEvent(sidebarToolsAdapter.context, "sidebar_click_tools");
                BubbleTextView.switchRingMode(sidebarToolsAdapter.context);
                Analytics.logEvent(sidebarToolsAdapter.context, "new_click_sidebar_tools_bar_para", "ring");
                return;
            case 1:
                ((WidgetWeatherActivity) this.target).optionsPanel.toggle();
                return;
            case 2:
                // Only the OK button saves settings and sets RESULT_OK. Any other view
                // finishes with no result set.
                FreeStyleSettingActivity freeStyleSettingActivity = (FreeStyleSettingActivity) this.target;
                if (view.getId() == R.id.ok) {
                    SettingsStore.saveApps(freeStyleSettingActivity, freeStyleSettingActivity.widgetId, freeStyleSettingActivity.adapter.getSelectedApps());
                    SettingsStore.saveShape(freeStyleSettingActivity, freeStyleSettingActivity.widgetId, freeStyleSettingActivity.shape);
                    // Count is the adapter's current item count, saved under the same widget id as
                    // the selected list.
                    SettingsStore.saveCount(freeStyleSettingActivity, freeStyleSettingActivity.widgetId, freeStyleSettingActivity.adapter.getItemCount());
                    // Seek-bar progress is stored with an offset of 80: progress 0 saves 80 and
                    // progress 20 saves 100. Readers get the offset size, not the raw bar
                    // position.
                    SettingsStore.saveIconSize(freeStyleSettingActivity, freeStyleSettingActivity.widgetId, freeStyleSettingActivity.iconSizeBar.getProgress() + 80);
                    SettingsStore.saveBgSize(freeStyleSettingActivity, freeStyleSettingActivity.widgetId, freeStyleSettingActivity.bgSizeBar.getProgress() + 80);
                    SettingsStore.saveBgColor(freeStyleSettingActivity, freeStyleSettingActivity.widgetId, freeStyleSettingActivity.bgColor);
                    freeStyleSettingActivity.setResult(Activity.RESULT_OK);
                }
                freeStyleSettingActivity.finish();
                return;
            case 3:
                WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) this.target;
                // Clicks outside preview mode are ignored. This also means a second click after
                // leaving preview does not remove another child from the container.
                if (!wallpaperPickerActivity.isPreviewing) {
                    return;
                }
                wallpaperPickerActivity.previewPanel.setVisibility(View.GONE);
                wallpaperPickerActivity.previewBar.setVisibility(View.GONE);
                wallpaperPickerActivity.scrollView.scrollTo(0, 0);
                wallpaperPickerActivity.container.removeViewAt(0);
                // The list and title come back while the preview controls hide.
                wallpaperPickerActivity.wallpaperList.setVisibility(View.VISIBLE);
                wallpaperPickerActivity.titleBar.setVisibility(View.VISIBLE);
                wallpaperPickerActivity.applyButton.setVisibility(View.GONE);
                wallpaperPickerActivity.cancelButton.setVisibility(View.GONE);
                // With the flag cleared, later clicks return at the guard above until preview mode
                // is entered again.
                wallpaperPickerActivity.isPreviewing = false;
                return;
            case 4:
                ((AppRecommendActivity) this.target).finish();
                return;
            case 5:
                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity) this.target;
                Intent intent = new Intent();
                // The selection goes back under the key intent_key_apps together with RESULT_OK,
                // and the caller receives it once finish runs.
                intent.putParcelableArrayListExtra("intent_key_apps", choseAppsActivity.selectedApps);
                choseAppsActivity.setResult(Activity.RESULT_OK, intent);
                choseAppsActivity.finish();
                return;
            case 6:
                SelectAppsActivity selectAppsActivity = (SelectAppsActivity) this.target;
                // The caller gets no selection.
                selectAppsActivity.setResult(Activity.RESULT_CANCELED);
                selectAppsActivity.finish();
                return;
            default:
                UpgradePrimeDialogActivity upgradePrimeDialogActivity = (UpgradePrimeDialogActivity) this.target;
                // The opt-out flag is written only when the box is checked. An unchecked box
                // leaves any earlier stored value as it is.
                if (upgradePrimeDialogActivity.noShowAgainCheckBox.isChecked()) {
                    PrefsHelper.getInstance(upgradePrimeDialogActivity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                // The 'later' event is logged whether or not the box was checked, and then the
                // dialog activity closes.
                Themes.onEvent(upgradePrimeDialogActivity.getApplicationContext(), "new_prime_after_ad_other_time_pop_click_p ", "later");
                upgradePrimeDialogActivity.finish();
                return;
        }
    }
}
