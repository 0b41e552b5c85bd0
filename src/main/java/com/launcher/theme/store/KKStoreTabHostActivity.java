/*
 * Builds a two-tab host: the first tab shows the MineThemeView from the layout, and the second
 * runs WallpaperTabActivity inside the tab through an intent.
 */
package com.launcher.theme.store;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.launcher.plauncher.R;

import app.wallpaper.WallpaperTask;

/** The store: the downloaded themes and the wallpapers. No purchase path: isPrimeUser stays false. */
public final class KKStoreTabHostActivity extends TabActivity {
    public static boolean isPrimeUser;
    public MineThemeView mineView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_tabs);
        mineView = findViewById(R.id.store_mine);
        TabHost host = getTabHost();
        host.addTab(host.newTabSpec("mine").setIndicator(getString(R.string.store_mine)).setContent(R.id.store_mine));
        host.addTab(host.newTabSpec("wallpaper").setIndicator(getString(R.string.store_wallpaper)).setContent(new Intent(this, WallpaperTabActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, not only on create, so this task runs again each time the store
        // comes back to the front; mineView must already be bound by onCreate.
        mineView.post(new WallpaperTask(mineView, 14));
    }
}
