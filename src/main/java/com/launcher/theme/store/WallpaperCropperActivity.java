package com.launcher.theme.store;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

/** Like the set screen, but the wallpaper is first cut to the screen's shape, centred. */
public final class WallpaperCropperActivity extends WallpaperSetActivity {
    @Override
    Bitmap crop(Bitmap source) {
        DisplayMetrics screen = getResources().getDisplayMetrics();
        int w = source.getWidth(), h = source.getHeight();
        int width = Math.min(w, h * screen.widthPixels / screen.heightPixels);
        int height = Math.min(h, w * screen.heightPixels / screen.widthPixels);
        return Bitmap.createBitmap(source, (w - width) / 2, (h - height) / 2, width, height);
    }
}
