/*
 * Shows the about layout. On each resume it posts a WallpaperTask with this activity and code 11
 * to the window's decor view, so the task runs on the main thread after resume work.
 */
package com.launcher.auto.wallpaper.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.wallpaper.WallpaperTask;

import com.launcher.plauncher.R;

public class AboutActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().post(new WallpaperTask(this, 11));
    }
}
