/*
 * startForResult packs the current keys, hidden list, title and limit into extras, and onCreate
 * reads them back. It builds one checkbox for each launchable activity that is not hidden.
 * selectedApps starts with the boxes matching the passed keys, then follows the user's ticks
 * within max. The OK button goes to an ActionClickListener with code 5.
 */
package com.launcher.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.launcher.plauncher.R;
import com.liblauncher.compat.ComponentKey;

import app.listeners.ActionClickListener;
import compat.UserCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user tick up to max launchable apps. hiddenApps holds flattened ComponentNames
 * separated by ';'; those apps are not listed.
 */
public final class ChoseAppsActivity extends Activity {
    /**
     * Keys currently ticked, in tick order, each built for the current user.
     */
    public final ArrayList<ComponentKey> selectedApps = new ArrayList<>();

    public static void startForResult(Activity activity, ArrayList keys, String hiddenApps, String title, int requestCode, int max) {
        activity.startActivityForResult(new Intent(activity, ChoseAppsActivity.class).putParcelableArrayListExtra("keys", keys)
                .putExtra("hidden", hiddenApps).putExtra("title", title).putExtra("max", max), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_apps);
        Intent intent = getIntent();
        // With no max extra the limit is 0, so no new box can be ticked.
        int max = intent.getIntExtra("max", 0);
        ArrayList<ComponentKey> keys = intent.getParcelableArrayListExtra("keys");
        // The hidden extra must be present. split(";") turns "a/b;c/d" into two flattened names.
        List<String> hidden = Arrays.asList(intent.getStringExtra("hidden").split(";"));
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        ViewGroup list = findViewById(R.id.app_list);
        for (ResolveInfo info : getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            ComponentKey key = new ComponentKey(new ComponentName(info.activityInfo.packageName, info.activityInfo.name), UserCompat.myUser());
            if (hidden.contains(key.componentName.flattenToString())) {
                continue;
            }
            CheckBox box = new CheckBox(this);
            box.setText(info.loadLabel(getPackageManager()));
            for (ComponentKey k : keys) {
                // Only the component is compared, not the user held in the passed key.
                if (k.componentName.equals(key.componentName)) {
                    // Ticked before the listener is attached, so the key is added once, by the
                    // next line. Pre-ticked keys skip the max check.
                    box.setChecked(true);
                    selectedApps.add(key);
                    break;
                }
            }
            box.setOnCheckedChangeListener((v, checked) -> {
                if (!checked) {
                    selectedApps.remove(key);
                } else if (selectedApps.size() < max) {
                    selectedApps.add(key);
                } else {
                    // Example: with max 3 and three boxes ticked, a fourth tick is undone here.
                    // The undo fires this listener again with checked false, which calls remove
                    // for a key that was never added.
                    v.setChecked(false);
                }
            });
            list.addView(box);
        }
        findViewById(R.id.ok).setOnClickListener(new ActionClickListener(this, 5));
    }
}
