/*
 * Hooks every activity's lifecycle to enforce a block list and to keep a single floating menu
 * bound to whichever activity is in the foreground. A resumed activity becomes AppState's current
 * activity and, when showMenu is set and no menu exists, gets a new FloatingMenuWindow. Pausing
 * detaches that window and clears the shared references, so the next resume builds a fresh one
 * against the new activity's window manager.
 */
package app.state;

import ui.menu.FloatingMenuWindow;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Matching is by fully qualified class name, and a blocked activity is finished as soon as
        // it is created.
        if (AppState.getInstance().blockedActivities.contains(activity.getClass().getName())) {
            activity.finish();
        }
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        AppState.getInstance().currentActivity = activity;
        // The null check keeps one menu at a time. Because a pause always clears it first, each
        // resume after a pause rebuilds it.
        if (AppState.getInstance().floatingMenu == null && AppState.getInstance().showMenu) {
            AppState.getInstance().floatingMenu = new FloatingMenuWindow(activity);
            AppState.getInstance().floatingMenu.show();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        AppState.getInstance().currentActivity = null;
        if (AppState.getInstance().floatingMenu != null) {
            FloatingMenuWindow menu = AppState.getInstance().floatingMenu;
            if (menu.attached) {
                try {
                    menu.windowManager.removeViewImmediate(menu.menuLayout);
                } catch (IllegalArgumentException | IllegalStateException | NullPointerException e) {
                    e.printStackTrace();
                } finally {
                    // Cleared in finally so that a failed removal does not leave the menu marked
                    // attached.
                    menu.attached = false;
                }
            }
            menu.context = null;
            if (menu.menuLayout != null) {
                // Dropping the shared layout singleton makes the next FloatingMenuWindow construct
                // a new layout for the next activity, instead of reusing one built with this
                // activity's context.
                SpeedMenuControlLayout.instance = null;
            }
            menu.menuLayout = null;
            menu.windowManager = null;
            menu.layoutParams = null;
            menu.logoView = null;
            AppState.getInstance().floatingMenu = null;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
