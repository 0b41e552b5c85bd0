/*
 * A theme detail panel that exposes its download button to the hosting activity.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.launcher.plauncher.R;

public final class ThemeDetailView extends LinearLayout {
    public DownLoadButton downloadButton;

    public ThemeDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once the children finish inflating; the field is null before then.
        downloadButton = findViewById(R.id.download_button);
    }
}
