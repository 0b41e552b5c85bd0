/*
 * A download button that carries its download state and the callback it reports to; its clicks go
 * to a SwitchClickListener built with code 3.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import app.listeners.SwitchClickListener;
import store.DownloadCallback;

/** state: 0 not downloaded, 1 downloading, 2 downloaded. */
public final class DownLoadButton extends Button {
    /**
     * Set by ThemeDownloadActivity right after inflation.
     */
    public DownloadCallback callback;
    public int state;

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new SwitchClickListener(this, 3));
    }
}
