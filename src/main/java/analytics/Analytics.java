/*
 * Sends one analytics event with a single string value through MobclickAgent.
 */
package analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public final class Analytics {
    public static void logEvent(Context context, String event, String value) {
        MobclickAgent.onEvent(context, event, value);
    }
}
