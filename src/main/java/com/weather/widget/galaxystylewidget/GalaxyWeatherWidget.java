/*
 * Shows the cached weather text, read once when the widget is built, with the weather_none hint
 * when nothing is cached. Taps on the whole widget go to SwitchClickListener with code 6.
 */
package com.weather.widget.galaxystylewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.launcher.plauncher.R;
import com.weather.widget.WidgetWeatherActivity;

import app.listeners.SwitchClickListener;

public final class GalaxyWeatherWidget extends FrameLayout {
    public final TextView weatherView;

    public GalaxyWeatherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        weatherView = new TextView(context);
        weatherView.setHint(R.string.weather_none);
        addView(weatherView);
        // The widget is not in weatherList, so the text is read only here.
        WidgetWeatherActivity.refreshWidget(weatherView);
        setOnClickListener(new SwitchClickListener(this, 6));
    }
}
