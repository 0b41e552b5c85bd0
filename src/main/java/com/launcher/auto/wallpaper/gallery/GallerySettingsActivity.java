/*
 * Shows whether the wallpaper service has been created in this process, read from the static
 * AppFlags.isCreateWallpaper flag. Each resume posts a WallpaperTask with code 8 to the state
 * view.
 */
package com.launcher.auto.wallpaper.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.wallpaper.WallpaperTask;

import com.launcher.plauncher.R;

import common.AppFlags;

public class GallerySettingsActivity extends Activity {
    public TextView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_settings);
        stateView = findViewById(R.id.gallery_state);
    }

    @Override
    protected void onResume() {
        super.onResume();
        stateView.post(new WallpaperTask(this, 8));
    }

    public void updateState() {
        stateView.setText(AppFlags.isCreateWallpaper ? R.string.auto_wallpaper_on : R.string.auto_wallpaper_off);
    }
}
