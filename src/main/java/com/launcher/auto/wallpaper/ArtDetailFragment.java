/*
 * Shows a single ImageView and posts a WallpaperTask with this fragment and code 5. refreshView
 * puts the default wallpaper drawable into that view.
 */
package com.launcher.auto.wallpaper;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.wallpaper.WallpaperTask;

import com.launcher.plauncher.R;

public class ArtDetailFragment extends Fragment {
    public boolean pendingUpdate;
    public ImageView artView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        artView = new ImageView(getActivity());
        pendingUpdate = true;
        // post queues the task on the main thread until the view is attached, so it runs after
        // this view has been returned.
        artView.post(new WallpaperTask(this, 5));
        return artView;
    }

    public void refreshView() {
        artView.setImageResource(R.drawable.wallpaper_default);
    }
}
