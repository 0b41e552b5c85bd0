/*
 * A settings screen for one free-style widget. It keeps the widget id from the intent, an app list
 * adapter, two size bars, and a shape index and background color chosen through radio groups; the
 * ok and cancel buttons both go to an ActionClickListener built with code 2.
 */
package com.liblauncher.freestyle;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.plauncher.R;

import app.listeners.ActionClickListener;
import freestyle.AppSelectAdapter;

public final class FreeStyleSettingActivity extends Activity {
    public int widgetId;
    public int shape;
    public int bgColor;
    public AppSelectAdapter adapter;
    public SeekBar iconSizeBar;
    public SeekBar bgSizeBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_style_setting);
        // Falls back to 0 when the intent carries no widget id.
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        adapter = new AppSelectAdapter(this);
        ((RecyclerView) findViewById(R.id.app_list)).setAdapter(adapter);
        iconSizeBar = findViewById(R.id.icon_size);
        bgSizeBar = findViewById(R.id.bg_size);
        int[] colors = getResources().getIntArray(R.array.freestyle_colors);
        // Defaults to the first color until a radio button is checked.
        bgColor = colors[0];
        ((RadioGroup) findViewById(R.id.shape)).setOnCheckedChangeListener((g, id) -> shape = g.indexOfChild(g.findViewById(id)));
        ((RadioGroup) findViewById(R.id.bg_color)).setOnCheckedChangeListener((g, id) -> bgColor = colors[g.indexOfChild(g.findViewById(id))]);
        findViewById(R.id.ok).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.cancel).setOnClickListener(new ActionClickListener(this, 2));
    }
}
