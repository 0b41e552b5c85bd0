/*
 * Lays out a TextClock, then a weather icon and a weather text, in one LinearLayout row. While
 * attached, the clock's callback sits in the static WidgetWeatherActivity.weatherList, so that
 * loadWeather reaches it. showWeather lets outside code set the icon resource and the text
 * together.
 */
package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.window.embedding.ForwardingCallback;

/** The time, then the weather the weather screen hands to weatherList while attached. */
public final class LiuDigtalClock extends LinearLayout {
    public final ImageView weatherIcon;
    public final TextView weatherText;
    /**
     * This one object is both added and removed, so the remove on detach finds the entry that
     * attach put in.
     */
    final ForwardingCallback callback = new ForwardingCallback(this);

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new TextClock(context));
        addView(weatherIcon = new ImageView(context));
        addView(weatherText = new TextView(context));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach adds one entry and each detach removes one, so the static list holds no
        // clock that has left the window.
        WidgetWeatherActivity.weatherList.add(callback);
    }

    @Override
    protected void onDetachedFromWindow() {
        WidgetWeatherActivity.weatherList.remove(callback);
        super.onDetachedFromWindow();
    }

    public static void showWeather(LiuDigtalClock clock, int iconRes, String text) {
        clock.weatherIcon.setImageResource(iconRes);
        clock.weatherText.setText(text);
    }
}
