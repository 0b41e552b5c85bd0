/*
 * Passes a named analytics event with one value to MobclickAgent.onEvent.
 */
package com.p.launcher.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public final class Themes {
    public static void onEvent(Context context, String event, String value) {
        MobclickAgent.onEvent(context, event, value);
    }
}
