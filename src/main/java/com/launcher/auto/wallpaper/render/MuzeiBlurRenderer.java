package com.launcher.auto.wallpaper.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.wallpaper.WallpaperBlurLoader;

import com.launcher.plauncher.R;

// Keeps the art the engine draws, blurred or sharp, and asks the engine to draw it.
public final class MuzeiBlurRenderer {
    final Context context;
    final Runnable drawCallback;
    public boolean isBlurred = true;
    public Bitmap bitmap;

    public MuzeiBlurRenderer(Context context, Runnable drawCallback) {
        this.context = context;
        this.drawCallback = drawCallback;
    }

    // No animation here: the change shows at once.
    public void setBlurred(boolean blurred, boolean animate) {
        isBlurred = blurred;
        refresh();
    }

    public void refresh() {
        Bitmap art = BitmapFactory.decodeResource(context.getResources(), R.drawable.wallpaper_default);
        bitmap = isBlurred ? WallpaperBlurLoader.getInstance(context).blur(art) : art;
        drawCallback.run();
    }
}
