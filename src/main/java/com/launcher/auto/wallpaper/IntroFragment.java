/*
 * Creates the intro text view fully transparent and posts a WallpaperTask with this fragment and
 * code 6 to run on the main thread once the view is attached.
 */
package com.launcher.auto.wallpaper;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.wallpaper.WallpaperTask;

import com.launcher.plauncher.R;

public class IntroFragment extends Fragment {
    public TextView fadeInView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        fadeInView = new TextView(getActivity());
        fadeInView.setText(R.string.auto_wallpaper_intro);
        // Alpha 0 keeps the text invisible until something raises it.
        fadeInView.setAlpha(0);
        fadeInView.post(new WallpaperTask(this, 6));
        return fadeInView;
    }
}
