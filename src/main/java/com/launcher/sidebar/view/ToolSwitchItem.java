/*
 * A singleton overlay item showing a label with its icon above, kept apart from the icon-only
 * singleton in ToolLayoutItem.
 */
package com.launcher.sidebar.view;

import android.content.Context;
import android.widget.TextView;

import com.launcher.plauncher.R;

public final class ToolSwitchItem extends ToolLayoutItem {
    /**
     * Hides the parent's field, so the two getInstance methods return two distinct objects.
     */
    static ToolSwitchItem instance;

    ToolSwitchItem(TextView view) {
        super(view, -2, 0);
    }

    public static ToolSwitchItem getInstance(Context context) {
        if (instance == null) {
            TextView item = new TextView(context.getApplicationContext());
            item.setText(R.string.sidebar_float);
            item.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sidebar_float, 0, 0);
            instance = new ToolSwitchItem(item);
        }
        return instance;
    }
}
