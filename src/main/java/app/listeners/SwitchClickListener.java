/*
 * Handles clicks for a mix of screens, using an integer type fixed at construction and casting the
 * stored target to the class each branch expects. The branches launch the camera or the storage
 * screen from the sidebar, refresh weather, drive a theme's download button, close a video
 * preview, forward a dialog click, and open weather from a widget. The theme branch does the most
 * work. It checks the network, sends prime themes that are not owned to a purchase screen, and
 * otherwise starts a background download or applies the theme, depending on the button's state
 * value.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.launcher.plauncher.R;
import com.launcher.sidebar.BubbleTextView;
import com.launcher.sidebar.StorageManageActivity;
import com.launcher.theme.store.DownLoadButton;
import com.launcher.theme.store.KKStoreTabHostActivity;
import com.launcher.theme.store.ThemeDownloadActivity;
import com.launcher.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import analytics.Analytics;
import dialog.ClickableDialog;
import model.ThemeData;
import network.NetworkUtils;
import store.ApplyThemeTask;
import store.DownloadCallback;
import ui.ToastUtils;

public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public SwitchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 5 have their own branches; every other value goes to the widget branch under
        // default.
        switch (this.type) {
            case 0:
                SidebarToolsAdapter sidebarToolsAdapter = (SidebarToolsAdapter) this.target;
                MobclickAgent.onEvent(sidebarToolsAdapter.context, "sidebar_click_tools");
                // Camera launch failures are caught and printed, so the camera event is logged
                // only after a successful launch and a failure does not propagate out of onClick.
                try {
                    BubbleTextView.openCamera(sidebarToolsAdapter.context);
                    Analytics.logEvent(sidebarToolsAdapter.context, "new_click_sidebar_tools_bar_para", "camera");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Context context = (Context) this.target;
                // The target here is any Context. The activity is started before both click events
                // are logged.
                context.startActivity(new Intent(context, StorageManageActivity.class));
                MobclickAgent.onEvent(context, "sidebar_click_storage");
                MobclickAgent.onEvent(context, "new_click_sidebar_storage");
                return;
            case 2:
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.target;
                // With cached weather data, the refresh reloads it directly as a manual update of
                // type 1. Without data, it first asks for a location.
                if (widgetWeatherActivity.weatherData != null) {
                    widgetWeatherActivity.updateType = 1;
                    widgetWeatherActivity.isManualRefresh = true;
                    widgetWeatherActivity.loadWeather(widgetWeatherActivity.weatherData, widgetWeatherActivity);
                } else {
                    widgetWeatherActivity.requestLocation();
                }
                // The spin animation starts on both paths and is skipped only when the activity
                // has no refresh button.
                View refreshButton = widgetWeatherActivity.refreshButton;
                if (refreshButton != null) {
                    refreshButton.startAnimation(widgetWeatherActivity.refreshAnimation);
                    return;
                }
                return;
            case 3:
                DownLoadButton downLoadButton = (DownLoadButton) this.target;
                DownloadCallback downloadCallback = downLoadButton.callback;
                // Without a callback the click does nothing. A callback that is present is cast to
                // ThemeDownloadActivity.
                if (downloadCallback != null) {
                    // The state is read from the button before any checks. Only 0 and 2 are
                    // handled, and any other value does nothing.
                    int state = downLoadButton.state;
                    ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) downloadCallback;
                    // Connectivity is checked before the state is looked at, so even state 2,
                    // which only applies the theme, shows the network-error toast when offline.
                    if (!NetworkUtils.isNetworkAvailable(themeDownloadActivity.getApplicationContext())) {
                        ToastUtils.makeText(themeDownloadActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (state == 0) {
                        // The double negation reduces to three conditions: the theme is prime, it
                        // is not purchased, and the user is not a prime user. Only then is the
                        // purchase screen opened instead of downloading.
                        if (!(!themeDownloadActivity.themeData.isPrime || themeDownloadActivity.isPurchased || KKStoreTabHostActivity.isPrimeUser)) {
                            // The purchase screen is looked up by action within this app's own
                            // package. If that launch throws, a second action is tried, and if
                            // that also throws the click ends silently.
                            Intent intent = new Intent("PrimeActivity");
                            intent.setPackage(themeDownloadActivity.getPackageName());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                themeDownloadActivity.startActivity(intent);
                                return;
                            } catch (Exception e) {
                                Intent intent2 = new Intent("com.launcher.PrimeActivity");
                                intent2.setPackage(themeDownloadActivity.getPackageName());
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    themeDownloadActivity.startActivity(intent2);
                                    return;
                                } catch (Exception ignored) {
                                    return;
                                }
                            }
                        } else if (!NetworkUtils.isNetworkAvailable(themeDownloadActivity.getApplicationContext()) || TextUtils.isEmpty(themeDownloadActivity.themeData.downloadUrl)) {
                            // This branch is reached for free or owned themes. An empty download
                            // URL shows the same network-error toast as a lost connection.
                            ToastUtils.makeText(themeDownloadActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
                            return;
                        } else if (themeDownloadActivity.detailView.downloadButton.state == 0) {
                            ThemeData themeData = themeDownloadActivity.themeData;
                            // THREAD_POOL_EXECUTOR lets the task run in parallel with other
                            // AsyncTasks instead of queuing on the default serial executor.
                            new ApplyThemeTask(themeDownloadActivity, themeData.downloadUrl, themeData.themeName, themeDownloadActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                            return;
                        } else {
                            return;
                        }
                    } else if (state == 2) {
                        themeDownloadActivity.applyTheme();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 4:
                ((VideoPreviewActivity) this.target).finish();
                return;
            case 5:
                ClickableDialog clickableDialog = (ClickableDialog) this.target;
                View.OnClickListener onClickListener = clickableDialog.clickListener;
                // The wrapped listener runs first with the same view. The dialog is dismissed
                // afterwards whether or not a listener was set.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                clickableDialog.dismiss();
                return;
            default:
                GalaxyWeatherWidget galaxyWeatherWidget = (GalaxyWeatherWidget) this.target;
                // Opens the weather screen for the widget, logs the click, then refreshes the
                // widget's weather view.
                WidgetWeatherActivity.open(galaxyWeatherWidget);
                MobclickAgent.onEvent(galaxyWeatherWidget.getContext(), "new_click_weather");
                WidgetWeatherActivity.refreshWidget(galaxyWeatherWidget.weatherView);
                return;
        }
    }
}
