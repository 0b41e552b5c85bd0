package app.listeners;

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
import freestyle.AppSelectAdapter;
import freestyle.SettingsStore;
import prefs.PrefsHelper;

import java.util.ArrayList;

/**
 * Several click actions share one class, chosen by type. target must be the class the chosen
 * branch casts to, or the click throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SidebarToolsAdapter sidebarToolsAdapter = (SidebarToolsAdapter) this.target;
                MobclickAgent.onEvent(sidebarToolsAdapter.context, "sidebar_click_tools");
                BubbleTextView.switchRingMode(sidebarToolsAdapter.context);
                Analytics.logEvent(sidebarToolsAdapter.context, "new_click_sidebar_tools_bar_para", "ring");
                return;
            case 1:
                ArrayList arrayList = WidgetWeatherActivity.weatherList;
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.target;
                widgetWeatherActivity.getClass();
                widgetWeatherActivity.optionsPanel.toggle();
                return;
            case 2:
                // Only the OK button saves settings and sets RESULT_OK (-1). Any other view
                // finishes with no result set.
                FreeStyleSettingActivity freeStyleSettingActivity = (FreeStyleSettingActivity) this.target;
                freeStyleSettingActivity.adapter.getClass();
                if (view.getId() == R.id.ok) {
                    SettingsStore.saveApps(freeStyleSettingActivity, freeStyleSettingActivity.widgetId, ((AppSelectAdapter) freeStyleSettingActivity.adapter).getSelectedApps());
                    SettingsStore.saveShape(freeStyleSettingActivity, freeStyleSettingActivity.widgetId, freeStyleSettingActivity.shape);
                    // The saved count is the adapter's item count, stored next to the selected
                    // apps.
                    SettingsStore.saveCount(freeStyleSettingActivity, freeStyleSettingActivity.widgetId, ((AppSelectAdapter) freeStyleSettingActivity.adapter).getItemCount());
                    // Sliders store size minus 80, so progress 20 saves a size of 100. Background
                    // size uses the same offset.
                    SettingsStore.saveIconSize(freeStyleSettingActivity, freeStyleSettingActivity.widgetId, freeStyleSettingActivity.iconSizeBar.getProgress() + 80);
                    freeStyleSettingActivity.iconSizeBar.getProgress();
                    SettingsStore.saveBgSize(freeStyleSettingActivity, freeStyleSettingActivity.widgetId, freeStyleSettingActivity.bgSizeBar.getProgress() + 80);
                    SettingsStore.saveBgColor(freeStyleSettingActivity, freeStyleSettingActivity.widgetId, freeStyleSettingActivity.bgColor);
                    freeStyleSettingActivity.setResult(-1);
                }
                freeStyleSettingActivity.finish();
                return;
            case 3:
                // This acts only while a preview is showing, and repeat clicks after leaving
                // preview do nothing.
                WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) this.target;
                if (!wallpaperPickerActivity.isPreviewing) {
                    return;
                }
                wallpaperPickerActivity.previewPanel.setVisibility(8);
                wallpaperPickerActivity.previewBar.setVisibility(8);
                wallpaperPickerActivity.scrollView.scrollTo(0, 0);
                // The preview is expected to be the container's first child; removing index 0
                // takes it out.
                wallpaperPickerActivity.container.removeViewAt(0);
                // 0 is VISIBLE and 8 is GONE, so the list and title come back while the preview
                // controls hide.
                wallpaperPickerActivity.wallpaperList.setVisibility(0);
                wallpaperPickerActivity.titleBar.setVisibility(0);
                wallpaperPickerActivity.applyButton.setVisibility(8);
                wallpaperPickerActivity.cancelButton.setVisibility(8);
                // The flag is cleared last, once the views are restored.
                wallpaperPickerActivity.isPreviewing = false;
                return;
            case 4:
                ((AppRecommendActivity) this.target).finish();
                return;
            case 5:
                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity) this.target;
                choseAppsActivity.getClass();
                Intent intent = new Intent();
                // The chosen apps go back under "intent_key_apps" with RESULT_OK.
                intent.putParcelableArrayListExtra("intent_key_apps", choseAppsActivity.selectedApps);
                choseAppsActivity.setResult(-1, intent);
                choseAppsActivity.finish();
                return;
            case 6:
                SelectAppsActivity selectAppsActivity = (SelectAppsActivity) this.target;
                // 0 is RESULT_CANCELED, so the caller gets no selection.
                selectAppsActivity.setResult(0);
                selectAppsActivity.finish();
                return;
            default:
                UpgradePrimeDialogActivity upgradePrimeDialogActivity = (UpgradePrimeDialogActivity) this.target;
                // Ticking the checkbox saves the flag that stops this popup; the dialog closes
                // either way.
                if (upgradePrimeDialogActivity.noShowAgainCheckBox.isChecked()) {
                    PrefsHelper.getInstance(upgradePrimeDialogActivity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                int popupCount = UpgradePrimeDialogActivity.popupCount;
                Themes.onEvent(upgradePrimeDialogActivity.getApplicationContext(), "new_prime_after_ad_other_time_pop_click_p ", "later");
                upgradePrimeDialogActivity.finish();
                return;
        }
    }
}
