/*
 * Process-wide singleton holding the state shared by the lifecycle tracker, the floating menu and
 * the link handlers. It holds the activity block list, the foreground activity, the menu and its
 * visibility flag, and link strings that start as decoded defaults and are replaced by the server
 * config.
 */
package app.state;

import ui.menu.FloatingMenuWindow;
import util.StringDecoder;

import android.app.Activity;

import java.util.ArrayList;

public final class AppState {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile AppState instance = null;
    public final ArrayList blockedActivities = new ArrayList<>();
    public String downloadUrl = StringDecoder.decode("", "");
    public Activity currentActivity;
    public String shareUrl = StringDecoder.decode("", "");
    public String feedbackUrl = StringDecoder.decode("", "");
    public String helpUrl = StringDecoder.decode("", "");
    public String forumUrl = StringDecoder.decode("", "");
    public String supportUrl = StringDecoder.decode("", "");
    public String privacyUrl = StringDecoder.decode("", "");
    public String termsUrl = StringDecoder.decode("", "");
    public String contactUrl = StringDecoder.decode("", "");
    public String updateUrl = StringDecoder.decode("", "");
    /**
     * Starts false, so no menu is created on resume until this flag is set elsewhere.
     */
    public boolean showMenu;
    public FloatingMenuWindow floatingMenu;

    public AppState() {
        StringDecoder.decode("", "");
        showMenu = false;
    }

    public static AppState getInstance() {
        if (instance == null) {
            synchronized (AppState.class) {
                if (instance == null) {
                    instance = new AppState();
                }
            }
        }
        return instance;
    }
}
