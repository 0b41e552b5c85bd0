/*
 * Lists the names of the entries in the themes directory as plain text rows.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import store.ApplyThemeTask;

public final class MineThemeView extends LinearLayout {
    public MineThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshThemes() {
        // Cleared first, so each refresh rebuilds the rows instead of appending to them; the order
        // is whatever File.list() returns, which is unspecified.
        removeAllViews();
        for (String name : ApplyThemeTask.themesDir(getContext()).list()) {
            TextView item = new TextView(getContext());
            item.setText(name);
            addView(item);
        }
    }
}
