/*
 * Sets up the home screen. It builds the search widget from a CustomAppWidget, the all-apps view
 * with its favourite store, and a sidebar of tools and favourite apps, then starts loading the
 * blurred wallpaper that backs the sidebar. A package-removed receiver drops uninstalled apps from
 * the favourites, and a successful app chooser result replaces them. The loading layout stays
 * until the AppUtil chain calls removeChayeLoadingLayout.
 */
package com.p.launcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SidebarToolsAdapter;
import app.listeners.SwitchClickListener;
import app.searchwidget.SearchWidget;
import app.wallpaper.WallpaperBlurLoader;
import app.wallpaper.WallpaperTask;
import applist.AppListContext;
import common.WallpaperChangeListener;

import com.launcher.plauncher.R;
import com.launcher.sidebar.BubbleTextView;
import com.launcher.sidebar.EyeProtectionActivity;
import com.launcher.sidebar.view.ToolLayoutItem;
import com.launcher.sidebar.view.ToolSwitchItem;
import com.p.launcher.allapps.AllAppsContainerView;
import com.p.launcher.util.AppUtil;
import com.p.launcher.welcomeguide.LauncherLoadingTermsView;

import java.util.ArrayList;

import permission.AppFlags;
import sidebar.AppsDialogState;
import sidebar.ToolsModel;
import sidebarutil.ManufacturerUtils;
import sidebarutil.PreferenceUtils;

/**
 * The launcher screen: search widget, weather widget, clock, all apps, sidebar, terms and the
 * loading layout shown while the interstitial attempt runs.
 */
public final class Launcher extends Activity implements WallpaperChangeListener {
    public View loadingLayout;
    public AllAppsContainerView allAppsView;
    public AppListContext appList;

    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<String> packages = new ArrayList<>();
            // A "package:" URI carries the package name as its scheme-specific part: package:a.b
            // gives a.b.
            packages.add(intent.getData().getSchemeSpecificPart());
            allAppsView.favoriteStore.removePackages(packages);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        loadingLayout = findViewById(R.id.loading_layout);
        allAppsView = findViewById(R.id.all_apps);

        CustomAppWidget widget = new SearchWidget(0);
        ViewGroup container = findViewById(R.id.search_widget_container);
        // With attachToRoot false, inflate returns the new view itself, with layout params from
        // the container; the view is added to the container below.
        View searchView = getLayoutInflater().inflate(widget.getWidgetLayout(), container, false);
        searchView.setContentDescription(widget.getLabel());
        // The minimum height is span times cell height: spanY 2 with 100 px cells gives 200 px.
        searchView.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.widget_cell_height) * widget.getSpanY());
        ((ImageView) searchView.findViewById(R.id.search_icon)).setImageResource(widget.getIcon());
        container.setBackgroundResource(widget.getPreviewImage());
        container.addView(searchView);
        appList = new AppListContext(this, searchView);

        // Must come after the allAppsView lookup, because the favourites panel uses its store.
        setupSidebar();

        LauncherLoadingTermsView termsView = findViewById(R.id.terms_view);
        termsView.post(new WallpaperTask(termsView, 17));

        WallpaperBlurLoader blurLoader = WallpaperBlurLoader.getInstance(this);
        // The listener is added before load() starts and removed again in onDestroy.
        blurLoader.listeners.add(this);
        blurLoader.load();

        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        // Removal broadcasts carry a package: data URI, so the filter needs this scheme to match
        // them.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);

        // Main-looper posts run in order, so this task runs before the interstitial wait that
        // showInterstitial posts next.
        new Handler(Looper.getMainLooper()).post(new WallpaperTask(this, 12));
        AppUtil.showInterstitial(this);
    }

    public AppsDialogState favorites;
    /**
     * A raw list of BubbleTextView items; its order gives the indexes that SidebarToolsAdapter
     * reads.
     */
    final ArrayList tools = new ArrayList();

    private BubbleTextView tool(int title, int icon, Intent intent) {
        BubbleTextView item = new BubbleTextView(this);
        item.setText(title);
        item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        // The tag holds the launch intent, or null for the tools with fixed actions.
        item.setTag(intent);
        return item;
    }

    // Tools 0..4 have fixed actions (SidebarToolsAdapter); from 5 on each launches its tag.
    private void setupSidebar() {
        tools.add(tool(R.string.sidebar_flashlight, R.drawable.sidebar_flashlight, null));
        tools.add(tool(R.string.sidebar_camera, R.drawable.sidebar_camera, null));
        tools.add(tool(R.string.sidebar_calculator, R.drawable.sidebar_calculator, null));
        tools.add(tool(R.string.sidebar_ring, R.drawable.sidebar_ring, null));
        tools.add(tool(R.string.sidebar_float, R.drawable.sidebar_float, null));
        tools.add(tool(R.string.sidebar_eye, R.drawable.sidebar_eye, new Intent(this, EyeProtectionActivity.class)));
        tools.add(tool(R.string.sidebar_settings, R.drawable.sidebar_settings, new Intent(Settings.ACTION_SETTINGS)));
        favorites = new AppsDialogState(new ToolsModel(this, allAppsView.favoriteStore), findViewById(R.id.sidebar_favorites));
        findViewById(R.id.sidebar_storage).setOnClickListener(new SwitchClickListener(this, 1));
    }

    // A new adapter on each resume, as a refused one stays refused; removed favourites leave.
    @Override
    protected void onResume() {
        // Runs on every return to the front, so each step must tolerate repeats; show() on an
        // overlay that is already attached does nothing. The overlay is shown without a permission
        // check only where ManufacturerUtils says none is needed. It uses the icon-only tool on
        // one brand with system version 8 below API 25, and the labelled tool everywhere else.
        super.onResume();
        ((RecyclerView) findViewById(R.id.sidebar_tools)).setAdapter(new SidebarToolsAdapter(this, tools));
        favorites.model.load();
        favorites.show();
        // A saved "on" shows the tool a tap would show.
        if (PreferenceUtils.isToolEnabled(this) && (!ManufacturerUtils.needOverlayPermission || AppFlags.canDrawOverlays(this))) {
            ("Xiaomi".equals(Build.BRAND) && ManufacturerUtils.getMiuiVersion() == 8 && Build.VERSION.SDK_INT < 25
                    ? ToolLayoutItem.getInstance(this) : ToolSwitchItem.getInstance(this)).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 3003 with RESULT_OK updates the favourites; a cancelled pick leaves them as
        // they were.
        if (requestCode == 3003 && resultCode == RESULT_OK) {
            // The list is saved before show(), so the panel draws the new picks.
            favorites.model.save(data.getParcelableArrayListExtra("intent_key_apps"));
            favorites.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the two registrations made in onCreate before the activity goes away.
        unregisterReceiver(packageReceiver);
        WallpaperBlurLoader.getInstance(this).listeners.remove(this);
        super.onDestroy();
    }

    @Override
    public void onWallpaperChange() {
        WallpaperBlurLoader blurLoader = WallpaperBlurLoader.getInstance(this);
        // Without a blurred bitmap, the sidebar background stays as it was.
        if (blurLoader.blurredBitmap != null) {
            // No minimum width, so the blur does not widen the sidebar.
            findViewById(R.id.sidebar).setBackground(new BitmapDrawable(getResources(), blurLoader.blurredBitmap) {
                @Override
                public int getMinimumWidth() {
                    return 0;
                }
            });
        }
    }

    public void removeChayeLoadingLayout() {
        // Detaches the layout only while it is still attached, so a second call does nothing.
        if (loadingLayout.getParent() != null) {
            ((ViewGroup) loadingLayout.getParent()).removeView(loadingLayout);
        }
    }
}
