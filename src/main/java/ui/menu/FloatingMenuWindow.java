/*
 * Builds an overlay window for one activity that shows the shared menu layout, anchored top-left
 * and starting one fifth of the screen height down. The constructor sets the window parameters,
 * takes or creates the layout singleton, and puts a touch listener on the logo that is handed the
 * window manager, parameters and layout. It also schedules showTask, which slides the logo half
 * off-screen after three seconds. show() attaches the layout or, if it is already attached,
 * reapplies the current parameters. The lifecycle tracker detaches the window and nulls these
 * fields on pause.
 */
package ui.menu;

import util.StringDecoder;

import ui.links.LinkTouchHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;

public final class FloatingMenuWindow {
    public ImageView logoView = null;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Mode 0 makes the runnable perform the logo slide animation for this window.
     */
    public final MenuTaskRunnable showTask = new MenuTaskRunnable(this, 0);
    public Context context;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public final int screenWidth;
    /**
     * True only after addView succeeds. show and the pause handler use it to decide between
     * updating, adding or removing the view.
     */
    public boolean attached;
    public SpeedMenuControlLayout menuLayout;

    public FloatingMenuWindow(final Activity activity) {
        this.context = activity;
        windowManager = (WindowManager) activity.getSystemService(
            StringDecoder.decode("", "")
        );
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.packageName = activity.getPackageName();
        // Not touch-modal and not focusable, so touches outside the menu and key input still reach
        // the activity underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Keep full-screen mode when the activity is full-screen
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // For example, on a display 1920 pixels tall the window starts 384 pixels from the top.
        layoutParams.y = metrics.heightPixels / 5;
        // Double-checked creation under the class lock shares one layout, which persists across
        // windows until the pause handler clears it.
        if (SpeedMenuControlLayout.instance == null) {
            synchronized (SpeedMenuControlLayout.class) {
                if (SpeedMenuControlLayout.instance == null) {
                    SpeedMenuControlLayout.instance = new SpeedMenuControlLayout(activity);
                }
            }
        }
        menuLayout = SpeedMenuControlLayout.instance;
        logoView = menuLayout.getLogoView();
        if (menuLayout != null) {
            MenuTouchState state = new MenuTouchState();
            LinkTouchHelper uiListener = new LinkTouchHelper(this);
            MenuTouchListener touchListener = new MenuTouchListener(
                    state,
                    uiListener,
                    windowManager,
                    layoutParams,
                    menuLayout
            );
            logoView.setOnTouchListener(touchListener);
        }
        // The handler runs on the main looper, so the slide animation starts on the UI thread
        // three seconds after construction.
        handler.postDelayed(showTask, 3000);
    }

    public final void show() {
        if (attached) {
            // An attached layout only needs its parameters reapplied, which also picks up any
            // changed x or y.
            windowManager.updateViewLayout(menuLayout, layoutParams);
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            // A finishing or destroyed activity gets no window attached.
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        try {
            // A layout still held by a parent would make addView fail, so it is removed first.
            if (menuLayout.getParent() != null) {
                windowManager.removeViewImmediate(menuLayout);
            }
            windowManager.addView(menuLayout, layoutParams);
            attached = true;
        } catch (WindowManager.BadTokenException | IllegalArgumentException |
                 IllegalStateException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
