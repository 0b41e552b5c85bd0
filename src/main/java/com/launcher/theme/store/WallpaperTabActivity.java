/*
 * Builds the wallpaper list from the files in the app's private wallpapers directory and shows it
 * through a WallpaperAdapter.
 */
package com.launcher.theme.store;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.plauncher.R;

import model.WallpaperData;
import store.WallpaperAdapter;

import java.io.File;
import java.util.ArrayList;

public final class WallpaperTabActivity extends Activity {
    public static boolean useCropper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_tab);
        ArrayList<WallpaperData> wallpapers = new ArrayList<>();
        File[] files = new File(getFilesDir(), "wallpapers").listFiles();
        // listFiles() returns null when the directory is missing or cannot be read; the list then
        // stays empty.
        if (files != null) {
            for (File file : files) {
                // Adds one entry per file, whatever kind of file it is.
                wallpapers.add(new WallpaperData(file.getPath()));
            }
        }
        ((RecyclerView) findViewById(R.id.store_wallpaper_list)).setAdapter(new WallpaperAdapter(this, wallpapers));
    }
}
