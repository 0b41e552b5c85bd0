/*
 * Shows the app selection layout and hands clicks on the cancel button to an ActionClickListener
 * built with this activity and code 6.
 */
package com.launcher.select.activities;

import android.app.Activity;
import android.os.Bundle;

import com.launcher.plauncher.R;

import app.listeners.ActionClickListener;

public final class SelectAppsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_apps);
        findViewById(R.id.cancel).setOnClickListener(new ActionClickListener(this, 6));
    }
}
