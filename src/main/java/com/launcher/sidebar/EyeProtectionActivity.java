/*
 * Keeps a start time, an end time and an auto flag in the default shared preferences, and drives
 * one full-screen dim overlay from them. The overlay lives in a static field, so the protection
 * switch takes its state from whether the overlay's view is attached. Times are stored as "HH:MM"
 * strings, and minutes() turns them into minutes since midnight for the picker, the alarm and the
 * period check.
 */
package com.launcher.sidebar;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.launcher.plauncher.R;
import com.launcher.sidebar.view.ToolLayoutItem;

import java.util.Calendar;

import app.listeners.TaggedClickListener;
import permission.AppFlags;

/** Eye protection: a dimming overlay, switched on by hand or from the start time when auto is on. */
public final class EyeProtectionActivity extends Activity {
    static final String START = "pref_protection_start_time";
    public static int pickerMode;
    /**
     * Static, so an attached overlay survives this activity being destroyed and recreated; it is
     * created once, on the first onCreate.
     */
    static ToolLayoutItem dimOverlay;
    public TextView startTimeView;
    public Switch autoSwitch;
    public Switch protectionSwitch;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eye_protection);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        startTimeView = findViewById(R.id.eye_start_time);
        autoSwitch = findViewById(R.id.eye_auto);
        protectionSwitch = findViewById(R.id.eye_protection);
        startTimeView.setText(prefs.getString(START, "22:00"));
        startTimeView.setOnClickListener(v -> {
            int start = minutes(START, "22:00");
            // Opens on the saved start: for example, "22:30" is 1350 minutes, which gives hour
            // 1350/60 = 22 and minute 1350%60 = 30.
            MaterialTimePicker picker = new MaterialTimePicker.Builder().setHour(start / 60).setMinute(start % 60).build();
            picker.addOnPositiveButtonClickListener(new TaggedClickListener(1, this, picker));
            picker.show(getFragmentManager(), "start_time");
        });
        autoSwitch.setChecked(prefs.getBoolean("pref_protection_auto", false));
        autoSwitch.setOnCheckedChangeListener((b, on) -> prefs.edit().putBoolean("pref_protection_auto", on).apply());
        if (dimOverlay == null) {
            // Built on the application context, so the static view does not keep this activity
            // alive.
            View dim = new View(getApplicationContext());
            dim.setBackgroundColor(0x55402000);
            // A size of -1 is MATCH_PARENT, so the overlay covers the screen; NOT_TOUCHABLE lets
            // touches pass through to the apps below.
            dimOverlay = new ToolLayoutItem(dim, -1, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        // Set before the listener is attached, so restoring the real state does not itself show or
        // hide the overlay.
        protectionSwitch.setChecked(dimOverlay.view.getParent() != null);
        protectionSwitch.setOnCheckedChangeListener((b, on) -> {
            // Without the draw-over-apps permission the overlay can't be added.
            if (on && AppFlags.canDrawOverlays(this)) {
                dimOverlay.show();
            } else {
                dimOverlay.hide();
            }
        });
        // Opened by the start-time alarm, or at any time inside the period, auto mode turns protection on.
        if (autoSwitch.isChecked() && isInProtectionPeriod()) {
            // The listener is already attached, so this change shows the overlay; if the switch is
            // already on, setChecked changes nothing and the listener does not fire.
            protectionSwitch.setChecked(true);
        }
    }

    /**
     * Minutes since midnight of an "HH:MM" preference: "07:00" gives 420. A value without a colon
     * or with non-digits throws.
     */
    int minutes(String key, String def) {
        String[] t = prefs.getString(key, def).split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    // Daily alarm at the saved start time; it opens this screen.
    public void updateAlarm() {
        int start = minutes(START, "22:00");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, start / 60);
        c.set(Calendar.MINUTE, start % 60);
        c.set(Calendar.SECOND, 0);
        // If today's start time has passed, tomorrow's is used: at 23:10 with a start of 22:00,
        // the first alarm falls tomorrow at 22:00.
        if (c.getTimeInMillis() < System.currentTimeMillis()) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        // The request code, target and flags are the same on every call, so the PendingIntent
        // matches the earlier one and setRepeating replaces the old alarm instead of adding
        // another.
        PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(this, EyeProtectionActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
    }

    // Now is in [start, end); a start after the end spans midnight.
    public boolean isInProtectionPeriod() {
        int start = minutes(START, "22:00");
        int end = minutes("pref_protection_end_time", "07:00");
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        // With the defaults 1320 and 420, 23:00 (1380) and 06:59 (419) fall inside and 12:00 (720)
        // does not. Equal start and end times give an empty period.
        return start <= end ? now >= start && now < end : now >= start || now < end;
    }
}
