/*
 * Holds one shared AdManager. getInstance builds it from the first context it gets, which must be
 * an Activity, and later calls return the same instance whatever context they pass. load replaces
 * the stored activity.
 */
package adhelper;

import android.app.Activity;
import android.content.Context;

/** Keeps the activity that the interstitial is shown on. */
public final class AdManager {
    public static AdManager instance;
    public static boolean created;
    public Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager((Activity) context);
        }
        return instance;
    }

    public void load(Activity activity) {
        this.activity = activity;
    }
}
