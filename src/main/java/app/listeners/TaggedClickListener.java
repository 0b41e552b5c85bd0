/*
 * Handles clicks in five branches, chosen by an integer type. Each branch uses a primary target
 * (an adapter, activity, dialog state or list context) and a secondary object (a view holder, time
 * picker, item or wallpaper). The sidebar branch uses device checks to choose a floating-tool
 * implementation and shows a dialog when a popup or overlay permission is missing. Otherwise it
 * toggles the tool along with its stored enabled state. The other branches save a protection start
 * time, open an app picker or launch a sidebar app, launch an app from a list and hide the
 * keyboard, or open a wallpaper screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.launcher.plauncher.R;
import com.launcher.select.activities.ChoseAppsActivity;
import com.launcher.sidebar.EyeProtectionActivity;
import com.launcher.sidebar.ThemeAttrs;
import com.launcher.sidebar.view.ToolLayoutItem;
import com.launcher.sidebar.view.ToolSwitchItem;
import com.launcher.theme.store.WallpaperCropperActivity;
import com.launcher.theme.store.WallpaperSetActivity;
import com.launcher.theme.store.WallpaperTabActivity;
import com.liblauncher.compat.ComponentKey;
import com.umeng.analytics.MobclickAgent;

import applist.AppListContext;
import applist.ListItemHolder;
import appmodel.AppInfo;
import compat.UserCompat;
import model.WallpaperData;
import permission.AppFlags;
import prefs.PrefsHelper;
import sidebar.AppsDialogState;
import sidebar.SidebarItemInfo;
import sidebar.ToolViewHolder;
import sidebar.ToolsModel;
import sidebarutil.ManufacturerUtils;
import sidebarutil.PreferenceUtils;
import store.WallpaperAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class TaggedClickListener implements View.OnClickListener {
    public final int type;
    public final Object primary;
    public final Object secondary;

    public TaggedClickListener(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 3 have their own branches; every other value is handled as a wallpaper click.
        switch (this.type) {
            case 0:
                SidebarToolsAdapter sidebarToolsAdapter = (SidebarToolsAdapter) primary;
                MobclickAgent.onEvent(sidebarToolsAdapter.context, "sidebar_click_tools");
                String brand = Build.BRAND;
                // The icon-style tool is used only when the brand matches, the OS skin version is
                // 8 and the SDK is below 25. Every other device gets the switch-style tool, and
                // the unused field is set to null.
                if (TextUtils.equals("Xiaomi", brand) && ManufacturerUtils.getMiuiVersion() == 8 && Build.VERSION.SDK_INT < 25) {
                    sidebarToolsAdapter.iconTool = ToolLayoutItem.getInstance(sidebarToolsAdapter.context);
                    sidebarToolsAdapter.textTool = null;
                    sidebarToolsAdapter.useIconTool = true;
                } else {
                    sidebarToolsAdapter.textTool = ToolSwitchItem.getInstance(sidebarToolsAdapter.context);
                    sidebarToolsAdapter.iconTool = null;
                    sidebarToolsAdapter.useIconTool = false;
                }
                // The first dialog needs three things: the brand matches, the version is above 8
                // or overlay permission is flagged as needed, and popup permission is missing.
                // When this condition fails, devices flagged as needing overlay permission are
                // checked with canDrawOverlays instead.
                if (TextUtils.equals("Xiaomi", brand) && (ManufacturerUtils.getMiuiVersion() > 8 || ManufacturerUtils.needOverlayPermission) && !ManufacturerUtils.hasPopupPermission(sidebarToolsAdapter.context)) {
                    // Clearing allowed stops the toggle at the end of this branch, so a tap that
                    // raises a dialog changes nothing else.
                    sidebarToolsAdapter.allowed = false;
                    // A one-element array lets the positive-button and dismiss listeners share a
                    // flag that both can write.
                    boolean[] opened = new boolean[1];
                    Context context = sidebarToolsAdapter.context;
                    TypedArray attributes = context.getTheme().obtainStyledAttributes(ThemeAttrs.ALERT_DIALOG_THEME_ATTRS);
                    // The dialog theme comes from the context's alert-dialog attribute. An
                    // unresolved attribute (-1) falls back to the Material DayNight alert style.
                    int dialogTheme = attributes.getResourceId(attributes.getIndex(0), -1);
                    if (dialogTheme == -1) {
                        dialogTheme = R.style.Theme_MaterialComponents_DayNight_Dialog_Alert;
                    }
                    // The TypedArray is recycled as soon as the theme id has been read.
                    attributes.recycle();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, dialogTheme);
                    builder.setTitle(R.string.notice).setMessage(R.string.set_popup_window_perm_on_xiaomi_text);
                    builder.setPositiveButton(R.string.got_it, new PermissionPositiveListener(sidebarToolsAdapter, opened));
                    Drawable background = builder.getBackground();
                    // Rounded corners are applied only when the builder's background is a
                    // MaterialShapeDrawable; any other background keeps its shape.
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize(context.getResources().getDimension(R.dimen.card_radius_bg));
                    }
                    // The dismiss listener gets the same adapter and flag as the positive button.
                    builder.setOnDismissListener(new PermissionDismissListener(sidebarToolsAdapter, opened));
                    builder.show();
                } else if (ManufacturerUtils.needOverlayPermission) {
                    // When overlay drawing is already permitted, no dialog appears and allowed
                    // keeps its current value.
                    if (!AppFlags.canDrawOverlays(sidebarToolsAdapter.context)) {
                        sidebarToolsAdapter.allowed = false;
                        Context context = sidebarToolsAdapter.context;
                        TypedArray attributes = context.getTheme().obtainStyledAttributes(ThemeAttrs.ALERT_DIALOG_THEME_ATTRS);
                        int dialogTheme = attributes.getResourceId(attributes.getIndex(0), -1);
                        if (dialogTheme == -1) {
                            dialogTheme = R.style.Theme_MaterialComponents_DayNight_Dialog_Alert;
                        }
                        attributes.recycle();
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, dialogTheme);
                        builder.setTitle(R.string.notice).setMessage(R.string.request_draw_over_app);
                        // This dialog has no dismiss listener and no shared flag; only its
                        // positive button has a handler.
                        builder.setPositiveButton(R.string.got_it, new OverlayPermissionListener(sidebarToolsAdapter));
                        Drawable background = builder.getBackground();
                        if (background instanceof MaterialShapeDrawable) {
                            ((MaterialShapeDrawable) background).setCornerSize(context.getResources().getDimension(R.dimen.card_radius_bg));
                        }
                        builder.show();
                    }
                }
                // The toggle runs only while allowed is still true, so it is skipped on any tap
                // that just showed a permission dialog.
                if (sidebarToolsAdapter.allowed) {
                    boolean enabled = PreferenceUtils.isToolEnabled(sidebarToolsAdapter.context);
                    ToolViewHolder toolViewHolder = (ToolViewHolder) secondary;
                    // If the tool is on, it gets a white tint and is switched off and hidden;
                    // otherwise it is tinted, switched on and shown. The preference is written
                    // before the view changes, so a rebind shows the new state.
                    if (enabled) {
                        toolViewHolder.icon.setColorFilter(Color.WHITE);
                        PreferenceUtils.setToolEnabled(sidebarToolsAdapter.context, false);
                        if (sidebarToolsAdapter.useIconTool) {
                            sidebarToolsAdapter.iconTool.hide();
                            return;
                        } else {
                            sidebarToolsAdapter.textTool.hide();
                            return;
                        }
                    }
                    // This highlight color matches the one onBindViewHolder uses for an enabled
                    // tool, so a later rebind keeps the same tint.
                    toolViewHolder.icon.setColorFilter(Color.parseColor("#69DF4D"));
                    PreferenceUtils.setToolEnabled(sidebarToolsAdapter.context, true);
                    if (sidebarToolsAdapter.useIconTool) {
                        sidebarToolsAdapter.iconTool.show();
                        return;
                    } else {
                        sidebarToolsAdapter.textTool.show();
                        return;
                    }
                }
                return;
            case 1:
                EyeProtectionActivity eyeProtectionActivity = (EyeProtectionActivity) primary;
                // The "00" pattern pads each field to two digits, so hour 7 and minute 5 give
                // "07:05".
                NumberFormat timeFormatter = new DecimalFormat("00");
                MaterialTimePicker timePicker = (MaterialTimePicker) secondary;
                int hour = timePicker.getHour();
                int minute = timePicker.getMinute();
                String hour24 = timeFormatter.format(hour) + ":" + timeFormatter.format(minute);
                // commit writes synchronously, so the new time is stored before updateAlarm runs
                // and before the label changes.
                PreferenceManager.getDefaultSharedPreferences(eyeProtectionActivity).edit().putString("pref_protection_start_time", hour24).commit();
                eyeProtectionActivity.updateAlarm();
                eyeProtectionActivity.startTimeView.setText(hour24);
                // Protection is switched on at once only if the current time already falls in the
                // protection period and auto switching is checked. Otherwise the switch is left
                // unchanged.
                if (eyeProtectionActivity.isInProtectionPeriod() && eyeProtectionActivity.autoSwitch.isChecked()) {
                    eyeProtectionActivity.protectionSwitch.setChecked(true);
                    return;
                }
                return;
            case 2:
                SidebarItemInfo sidebarItemInfo = (SidebarItemInfo) secondary;
                // The add entry and placeholder items open the app picker; any other item launches
                // its own intent.
                if (sidebarItemInfo.isAddItem || sidebarItemInfo.isPlaceholder) {
                    ArrayList keys = new ArrayList();
                    int index = 0;
                    while (true) {
                        // Each pass reads the model from the dialog state again and stops at the
                        // end of its item list. Items without a component name are skipped, so the
                        // key list can be shorter than the item list.
                        ToolsModel model = ((AppsDialogState) primary).model;
                        if (index < model.items.size()) {
                            ComponentName componentName = ((SidebarItemInfo) model.items.get(index)).componentName;
                            if (componentName != null) {
                                // Each key pairs a component with the current user handle.
                                keys.add(new ComponentKey(componentName, UserCompat.myUser()));
                            }
                            index++;
                        } else {
                            // Hidden apps are read as one string from the app's named preferences,
                            // with an empty default. The string is passed to the picker together
                            // with the keys, the title and request code 3003.
                            String hiddenApps = PrefsHelper.getInstance(model.context).getString(PrefsHelper.getPrefName(model.context), "pref_hide_apps", "");
                            // model.context must be an Activity, because the picker is started for
                            // a result.
                            ChoseAppsActivity.startForResult((Activity) model.context, keys, hiddenApps, "Select favorites", 3003, 9);
                            return;
                        }
                    }
                } else if (sidebarItemInfo.intent == null) {
                    // An item with no intent does nothing when clicked.
                    return;
                } else {
                    try {
                        ((AppsDialogState) primary).model.context.startActivity(sidebarItemInfo.intent);
                        return;
                    } catch (Exception e) {
                        // A failed launch shows a long toast instead of propagating.
                        Toast.makeText(((AppsDialogState) primary).model.context, "App not found", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            case 3:
                // The holder's position indexes the app list, and a null intent at that position
                // ends the click.
                int position = ((ListItemHolder) secondary).getPosition();
                AppListContext appListContext = (AppListContext) primary;
                if (((AppInfo) appListContext.apps.get(position)).intent == null) {
                    return;
                }
                try {
                    appListContext.context.startActivity(((AppInfo) appListContext.apps.get(position)).intent);
                } catch (Exception e) {
                    // When launching fails, a toast is shown and the keyboard step still runs. The
                    // click ends early only if the toast itself throws.
                    try {
                        Toast.makeText(appListContext.context, "App not found", Toast.LENGTH_LONG).show();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                try {
                    // The keyboard is hidden only when some view in the activity has focus, using
                    // the decor view's window token. The context must be an Activity, and any
                    // failure is caught and printed.
                    if (((Activity) appListContext.context).getCurrentFocus() != null) {
                        ((InputMethodManager) appListContext.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) appListContext.context).getWindow().getDecorView().getWindowToken(), 0);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Intent intent = new Intent();
                // The static useCropper flag picks the cropper screen or the direct set screen,
                // and both receive the same wallpaper extra.
                if (WallpaperTabActivity.useCropper) {
                    intent.setClass(((WallpaperAdapter) primary).context, WallpaperCropperActivity.class);
                } else {
                    intent.setClass(((WallpaperAdapter) primary).context, WallpaperSetActivity.class);
                }
                intent.putExtra("wallpaper_data", (WallpaperData) secondary);
                ((Activity) ((WallpaperAdapter) primary).context).startActivityForResult(intent, 1);
                return;
        }
    }
}
