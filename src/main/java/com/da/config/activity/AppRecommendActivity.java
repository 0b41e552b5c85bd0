/*
 * Shows the app_recommend layout and hands taps on its close view to an ActionClickListener built
 * with this activity and code 4.
 */
package com.da.config.activity;

import android.app.Activity;
import android.os.Bundle;

import com.launcher.plauncher.R;

import app.listeners.ActionClickListener;

public final class AppRecommendActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_recommend);
        findViewById(R.id.close).setOnClickListener(new ActionClickListener(this, 4));
    }
}
