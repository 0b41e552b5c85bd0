/*
 * Decodes the image file named by the intent's wallpaper data, passes it through crop(), previews
 * it, and on the set button makes it the system wallpaper. The same bitmap then goes to the blur
 * loader, and the screen finishes with RESULT_OK.
 */
package com.launcher.theme.store;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.launcher.plauncher.R;

import app.wallpaper.WallpaperBlurLoader;
import model.WallpaperData;

import java.io.IOException;

/** Previews the wallpaper_data of its intent; the set button makes it the wallpaper. */
public class WallpaperSetActivity extends Activity {
    public Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_set);
        WallpaperData data = (WallpaperData) getIntent().getSerializableExtra("wallpaper_data");
        bitmap = crop(BitmapFactory.decodeFile(data.path));
        ((ImageView) findViewById(R.id.wallpaper_preview)).setImageBitmap(bitmap);
        findViewById(R.id.wallpaper_set).setOnClickListener(v -> {
            try {
                WallpaperManager.getInstance(this).setBitmap(bitmap);
            } catch (IOException e) {
                // A failed set leaves the screen open, with no result set and the blur loader
                // untouched.
                return;
            }
            WallpaperBlurLoader loader = WallpaperBlurLoader.getInstance(this);
            // Assigned before load() starts.
            loader.pendingBitmap = bitmap;
            loader.load();
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * A hook for subclasses, such as WallpaperCropperActivity; here the image is used unchanged.
     */
    Bitmap crop(Bitmap source) {
        return source;
    }
}
