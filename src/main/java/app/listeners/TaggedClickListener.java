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

/**
 * One click listener with two payload objects. type picks the branch, and primary and secondary
 * must match the classes that branch casts them to.
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final int type;
    public final Object primary;
    public final Object secondary;

    public TaggedClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void onClick(View view) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder;
        MaterialShapeDrawable materialShapeDrawable2;
        SidebarItemInfo sidebarItemInfo;
        int index = 0;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        switch (this.type) {
            case 0:
                SidebarToolsAdapter sidebarToolsAdapter = (SidebarToolsAdapter) obj2;
                MobclickAgent.onEvent(sidebarToolsAdapter.context, "sidebar_click_tools");
                String str = Build.BRAND;
                // On that brand, version 8 below API 25 uses the icon tool and every other device
                // uses the switch tool. The unused one is nulled so only one tool is ever shown or
                // hidden.
                if (TextUtils.equals("Xiaomi", str) && ManufacturerUtils.getMiuiVersion() == 8 && Build.VERSION.SDK_INT < 25) {
                    sidebarToolsAdapter.iconTool = ToolLayoutItem.getInstance(sidebarToolsAdapter.context);
                    sidebarToolsAdapter.textTool = null;
                    sidebarToolsAdapter.useIconTool = true;
                } else {
                    sidebarToolsAdapter.textTool = ToolSwitchItem.getInstance(sidebarToolsAdapter.context);
                    sidebarToolsAdapter.iconTool = null;
                    sidebarToolsAdapter.useIconTool = false;
                }
                // Missing popup permission on that brand clears allowed and shows an explanation
                // in place of the toggle. This method never sets allowed back to true.
                if (TextUtils.equals("Xiaomi", str) && (ManufacturerUtils.getMiuiVersion() > 8 || ManufacturerUtils.needOverlayPermission) && !ManufacturerUtils.hasPopupPermission(sidebarToolsAdapter.context)) {
                    sidebarToolsAdapter.allowed = false;
                    // A one-element array gives the positive-button and dismiss listeners one
                    // mutable flag they both hold.
                    boolean[] zArr = new boolean[1];
                    zArr[0] = false;
                    Context context = sidebarToolsAdapter.context;
                    TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(ThemeAttrs.ALERT_DIALOG_THEME_ATTRS);
                    // When the theme gives no alert dialog style, the default Material day/night
                    // alert style is used.
                    int resourceId = obtainStyledAttributes.getResourceId(obtainStyledAttributes.getIndex(0), -1);
                    if (resourceId == -1) {
                        resourceId = R.style.Theme_MaterialComponents_DayNight_Dialog_Alert;
                    }
                    obtainStyledAttributes.recycle();
                    MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(context,resourceId);
                    materialAlertDialogBuilder2.setTitle(R.string.notice).setMessage(R.string.set_popup_window_perm_on_xiaomi_text);
                    materialAlertDialogBuilder2.setPositiveButton(R.string.got_it, new PermissionPositiveListener(sidebarToolsAdapter, zArr));
                    Drawable background = materialAlertDialogBuilder2.getBackground();
                    if (background instanceof MaterialShapeDrawable) {
                        MaterialShapeDrawable materialShapeDrawable3 = (MaterialShapeDrawable) background;
                        materialShapeDrawable3.setCornerSize(context.getResources().getDimension(R.dimen.card_radius_bg));
                    }
                    materialAlertDialogBuilder2.setOnDismissListener(new PermissionDismissListener(sidebarToolsAdapter, zArr));
                    materialAlertDialogBuilder2.show();
                } else if (ManufacturerUtils.needOverlayPermission) {
                    if (!AppFlags.canDrawOverlays(sidebarToolsAdapter.context)) {
                        sidebarToolsAdapter.allowed = false;
                        Context context2 = sidebarToolsAdapter.context;
                        TypedArray obtainStyledAttributes2 = context2.getTheme().obtainStyledAttributes(ThemeAttrs.ALERT_DIALOG_THEME_ATTRS);
                        int resourceId2 = obtainStyledAttributes2.getResourceId(obtainStyledAttributes2.getIndex(0), -1);
                        if (resourceId2 == -1) {
                            resourceId2 = R.style.Theme_MaterialComponents_DayNight_Dialog_Alert;
                        }
                        obtainStyledAttributes2.recycle();
                        materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context2, resourceId2);
                        materialAlertDialogBuilder.setTitle(R.string.notice).setMessage(R.string.request_draw_over_app);
                        materialAlertDialogBuilder.setPositiveButton(R.string.got_it, new OverlayPermissionListener(sidebarToolsAdapter));
                        Drawable background2 = materialAlertDialogBuilder.getBackground();
                        if (background2 instanceof MaterialShapeDrawable) {
                            materialShapeDrawable2 = (MaterialShapeDrawable) background2;
                            materialShapeDrawable2.setCornerSize(context2.getResources().getDimension(R.dimen.card_radius_bg));
                        }
                        materialAlertDialogBuilder.show();
                    }
                }
                if (sidebarToolsAdapter.allowed) {
                    boolean enabled = PreferenceUtils.isToolEnabled(sidebarToolsAdapter.context);
                    ToolViewHolder toolViewHolder = (ToolViewHolder) obj;
                    // If the tool is on, it gets a white tint (-1) and is switched off and hidden;
                    // otherwise it is tinted, switched on and shown. The preference is written
                    // before the view changes, so a rebind shows the new state.
                    if (enabled) {
                        toolViewHolder.icon.setColorFilter(-1);
                        Context context3 = sidebarToolsAdapter.context;
                        PreferenceUtils.setToolEnabled(context3, false);
                        if (sidebarToolsAdapter.useIconTool) {
                            sidebarToolsAdapter.iconTool.hide();
                            return;
                        } else {
                            sidebarToolsAdapter.textTool.hide();
                            return;
                        }
                    }
                    toolViewHolder.icon.setColorFilter(Color.parseColor("#69DF4D"));
                    Context context4 = sidebarToolsAdapter.context;
                    PreferenceUtils.setToolEnabled(context4, true);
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
                EyeProtectionActivity eyeProtectionActivity = (EyeProtectionActivity) obj2;
                // "00" pads each part to two digits, so 7:05 is stored as "07:05".
                NumberFormat mTimeFormatter = new DecimalFormat("00");
                MaterialTimePicker timePicker = (MaterialTimePicker) obj;
                int hour = timePicker.getHour();
                int minute = timePicker.getMinute();
                String hour24 = mTimeFormatter.format((long) hour) + ":" + mTimeFormatter.format((long) minute);
                // commit() writes synchronously, so the new start time is stored before
                // updateAlarm runs.
                PreferenceManager.getDefaultSharedPreferences(eyeProtectionActivity).edit().putString("pref_protection_start_time", hour24).commit();
                int i = EyeProtectionActivity.pickerMode;
                eyeProtectionActivity.updateAlarm();
                eyeProtectionActivity.startTimeView.setText(hour24);
                // Picking a start time can only turn protection on, never off.
                if (eyeProtectionActivity.isInProtectionPeriod() && eyeProtectionActivity.autoSwitch.isChecked()) {
                    eyeProtectionActivity.protectionSwitch.setChecked(true);
                    return;
                }
                return;
            case 2:
                // Add and placeholder slots open the picker; any other item launches its own
                // intent.
                if (((SidebarItemInfo) obj).isAddItem || (sidebarItemInfo = (SidebarItemInfo) obj).isPlaceholder) {
                    ArrayList arrayList = new ArrayList();
                    while (true) {
                        ToolsModel model = ((AppsDialogState) obj2).model;
                        if (index < model.items.size()) {
                            ComponentName componentName = ((SidebarItemInfo) model.items.get(index)).componentName;
                            // Items with no component are skipped. Keys are built for the current
                            // user only.
                            if (componentName != null) {
                                arrayList.add(new ComponentKey(componentName, UserCompat.myUser()));
                            }
                            index++;
                        } else {
                            ToolsModel model2 = ((AppsDialogState) obj2).model;
                            String prefs = PrefsHelper.getInstance(model2.context).getString(PrefsHelper.getPrefName(model2.context), "pref_hide_apps", "");
                            // The context must be an Activity for the result-returning launch.
                            ChoseAppsActivity.startForResult((Activity) model2.context, arrayList, prefs, "Select favorites", 3003, 9);
                            return;
                        }
                    }
                } else if (sidebarItemInfo.intent == null) {
                    return;
                } else {
                    try {
                        ((AppsDialogState) obj2).model.context.startActivity(sidebarItemInfo.intent);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(((AppsDialogState) obj2).model.context, "App not found", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            case 3:
                int position = ((ListItemHolder) obj).getPosition();
                AppListContext appListContext = (AppListContext) obj2;
                if (((AppInfo) appListContext.apps.get(position)).intent == null) {
                    return;
                }
                try {
                    appListContext.context.startActivity(((AppInfo) appListContext.apps.get(position)).intent);
                } catch (Exception e2) {
                    try {
                        Toast.makeText(appListContext.context, "App not found", Toast.LENGTH_LONG).show();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                try {
                    // The keyboard is hidden only when a view holds focus; this context must be an
                    // Activity.
                    if (((Activity) appListContext.context).getCurrentFocus() != null) {
                        ((InputMethodManager) appListContext.context.getSystemService("input_method")).hideSoftInputFromWindow(((Activity) appListContext.context).getWindow().getDecorView().getWindowToken(), 0);
                        return;
                    }
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                Intent intent = new Intent();
                // The cropper or the plain set screen is picked from a static flag read at click
                // time.
                if (WallpaperTabActivity.useCropper) {
                    intent.setClass(((WallpaperAdapter) obj2).context, WallpaperCropperActivity.class);
                } else {
                    intent.setClass(((WallpaperAdapter) obj2).context, WallpaperSetActivity.class);
                }
                intent.putExtra("wallpaper_data", (WallpaperData) obj);
                ((Activity) ((WallpaperAdapter) obj2).context).startActivityForResult(intent, 1);
                return;
        }
    }
}
