// Stand-in for the Umeng analytics SDK: writes each event to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    public static void onEvent(Context context, String event) {
        Log.i("MobclickAgent", event);
    }

    public static void onEvent(Context context, String event, String value) {
        Log.i("MobclickAgent", event + ": " + value);
    }
}
