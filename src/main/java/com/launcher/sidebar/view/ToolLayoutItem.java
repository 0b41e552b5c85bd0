/*
 * Wraps one view with window parameters for drawing it over other apps, and adds or removes it
 * through the window manager of the view's own context. show() and hide() check whether the view
 * is attached, so repeated calls add or remove nothing extra.
 */
package com.launcher.sidebar.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.launcher.plauncher.R;

/** A view shown over other apps: the floating tool as an icon, or another overlay. */
public class ToolLayoutItem {
    /**
     * The lazily built floating icon; ToolSwitchItem keeps its own separate instance.
     */
    static ToolLayoutItem instance;
    public final View view;
    public final WindowManager.LayoutParams params;

    public ToolLayoutItem(View view, int size, int flags) {
        this.view = view;
        // Uses the overlay window type from API 26 on and the phone type before that.
        // NOT_FOCUSABLE is always added, so key input keeps going to the app underneath.
        params = new WindowManager.LayoutParams(size, size, Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE, flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
    }

    public static ToolLayoutItem getInstance(Context context) {
        if (instance == null) {
            ImageView icon = new ImageView(context.getApplicationContext());
            icon.setImageResource(R.drawable.sidebar_float);
            // A size of -2 is WRAP_CONTENT, the icon's own size; the icon is built on the
            // application context, so the singleton holds no activity.
            instance = new ToolLayoutItem(icon, -2, 0);
        }
        return instance;
    }

    WindowManager windowManager() {
        return (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public void show() {
        if (view.getParent() == null) {
            windowManager().addView(view, params);
        }
    }

    public void hide() {
        if (view.getParent() != null) {
            windowManager().removeView(view);
        }
    }
}
