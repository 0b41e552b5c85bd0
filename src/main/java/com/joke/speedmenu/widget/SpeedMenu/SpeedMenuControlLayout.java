/*
 * Builds, in code, a vertical column with a square logo image on top and, below it, a white link
 * panel that starts hidden. Each of the four links in the panel gets a UrlClickListener carrying
 * its index.
 */
package com.joke.speedmenu.widget.SpeedMenu;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.launcher.plauncher.R;

import ui.links.UrlClickListener;

// A logo over a panel of four links that shows while expanded.
public final class SpeedMenuControlLayout extends FrameLayout {
    public static SpeedMenuControlLayout instance;
    public boolean expanded;
    public final ImageView logoView;
    public final LinearLayout panel;

    public SpeedMenuControlLayout(Activity activity) {
        super(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // Converts 48dp to pixels. At density 2.0 the logo is 96 px square and each link gets 24
        // px of padding.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        logoView = new ImageView(activity);
        logoView.setImageResource(R.drawable.speed_menu_logo);
        column.addView(logoView, size, size);
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setVisibility(View.GONE);
        // The label order fixes the index each UrlClickListener receives: help 0, support 1, terms
        // 2, update 3. The array length must match the loop bound of 4.
        int[] labels = {R.string.speed_menu_help, R.string.speed_menu_support, R.string.speed_menu_terms, R.string.speed_menu_update};
        for (int i = 0; i < 4; i++) {
            TextView link = new TextView(activity);
            link.setText(labels[i]);
            link.setPadding(size / 4, size / 4, size / 4, size / 4);
            link.setOnClickListener(new UrlClickListener(activity, i));
            panel.addView(link);
        }
        column.addView(panel);
        addView(column);
    }

    public final ImageView getLogoView() {
        return logoView;
    }
}
