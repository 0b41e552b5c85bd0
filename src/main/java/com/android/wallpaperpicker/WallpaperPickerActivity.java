/*
 * Lists the wallpapers from the wallpapers resource array as thumbnails. Tapping a thumbnail
 * switches the screen to a preview of that image. The apply button then sets it as the system
 * wallpaper, passes the decoded bitmap to the shared WallpaperBlurLoader and closes the activity.
 * previewRes carries the chosen resource from the tap to the apply handler.
 */
package com.android.wallpaperpicker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.launcher.plauncher.R;

import app.listeners.ActionClickListener;
import app.wallpaper.WallpaperBlurLoader;

import java.io.IOException;

public final class WallpaperPickerActivity extends Activity {
    public boolean isPreviewing;
    public int previewRes;
    public View previewPanel;
    public View previewBar;
    public View titleBar;
    public View applyButton;
    public View cancelButton;
    public ScrollView scrollView;
    public ViewGroup container;
    public ViewGroup wallpaperList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_picker);
        previewPanel = findViewById(R.id.preview_panel);
        previewBar = findViewById(R.id.preview_bar);
        titleBar = findViewById(R.id.title_bar);
        applyButton = findViewById(R.id.apply);
        cancelButton = findViewById(R.id.cancel);
        scrollView = findViewById(R.id.scroll);
        container = findViewById(R.id.container);
        wallpaperList = findViewById(R.id.wallpaper_list);
        cancelButton.setOnClickListener(new ActionClickListener(this, 3));
        applyButton.setOnClickListener(v -> {
            try {
                // The wallpaper is set first. If setResource throws IOException, the catch skips
                // the blur load and finish, so the picker stays open.
                WallpaperManager.getInstance(this).setResource(previewRes);
                WallpaperBlurLoader loader = WallpaperBlurLoader.getInstance(this);
                // The bitmap is decoded again from the same resource, on the main thread, and
                // stored before load starts its background thread.
                loader.pendingBitmap = BitmapFactory.decodeResource(getResources(), previewRes);
                loader.load();
                finish();
            } catch (IOException ignored) {
            }
        });
        TypedArray wallpapers = getResources().obtainTypedArray(R.array.wallpapers);
        for (int i = 0; i < wallpapers.length(); i++) {
            // getResourceId returns 0 for an entry that is not a resource reference.
            int res = wallpapers.getResourceId(i, 0);
            ImageView item = new ImageView(this);
            item.setImageResource(res);
            item.setOnClickListener(v -> {
                previewRes = res;
                ImageView preview = new ImageView(this);
                preview.setImageResource(res);
                // Index 0 makes the preview the container's first child. Each tap adds one more
                // preview view.
                container.addView(preview, 0);
                wallpaperList.setVisibility(View.GONE);
                titleBar.setVisibility(View.GONE);
                previewPanel.setVisibility(View.VISIBLE);
                previewBar.setVisibility(View.VISIBLE);
                applyButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                isPreviewing = true;
            });
            wallpaperList.addView(item);
        }
        // All ids have been read by now, and the TypedArray must not be used after recycling.
        wallpapers.recycle();
    }
}
