/*
 * Shows the weather text cached under "weather_data" in the default shared preferences and keeps
 * that cache current. loadWeather displays new text, saves it under the same key and passes it to
 * each WeatherCallback in the static weatherList. refreshWidget lets other views read that cache.
 * requestLocation asks once for a network location and stops the refresh button's spin when a fix
 * arrives. open starts this activity from a widget's context.
 */
package com.weather.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.launcher.plauncher.R;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import app.listeners.ActionClickListener;
import app.listeners.SwitchClickListener;
import weather.WeatherCallback;

import java.util.ArrayList;

/** Shows the cached weather text; its options panel holds the refresh button. */
public final class WidgetWeatherActivity extends Activity {
    /**
     * This list is static, so it outlives any one activity. Registered views add and remove their
     * own entries.
     */
    public static final ArrayList<WeatherCallback> weatherList = new ArrayList<>();
    public SlidingDrawer optionsPanel;
    public String weatherData;
    public int updateType;
    public boolean isManualRefresh;
    public View refreshButton;
    public Animation refreshAnimation;
    TextView weatherText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_activity);
        weatherText = findViewById(R.id.weather_text);
        optionsPanel = findViewById(R.id.weather_panel);
        refreshButton = findViewById(R.id.weather_refresh);
        refreshButton.setOnClickListener(new SwitchClickListener(this, 2));
        findViewById(R.id.weather_options).setOnClickListener(new ActionClickListener(this, 1));
        // One full turn about the view's own centre (0.5 of its width and height), lasting 1000
        // ms.
        refreshAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        refreshAnimation.setDuration(1000);
        // This is null when nothing has been saved yet. setText(null) then shows empty text.
        weatherData = PreferenceManager.getDefaultSharedPreferences(this).getString("weather_data", null);
        weatherText.setText(weatherData);
    }

    /**
     * Saving before the callbacks run means views built later, such as through refreshWidget, see
     * the same text.
     */
    public void loadWeather(String data, Context context) {
        weatherText.setText(data);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("weather_data", data).apply();
        for (WeatherCallback callback : weatherList) {
            callback.back(data);
        }
    }

    /**
     * The listener runs on the main looper, so clearAnimation happens on the UI thread. Only one
     * update is delivered.
     */
    public void requestLocation() {
        try {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).requestSingleUpdate(LocationManager.NETWORK_PROVIDER, location -> refreshButton.clearAnimation(), Looper.getMainLooper());
        } catch (SecurityException e) {
            // Only from API 23 on, where the permission is asked at run time.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }
    }

    public static void open(GalaxyWeatherWidget widget) {
        Context context = widget.getContext();
        context.startActivity(new Intent(context, WidgetWeatherActivity.class));
    }

    /**
     * Reads the key that loadWeather writes. A null value leaves the text empty, so any hint on
     * the view shows instead.
     */
    public static void refreshWidget(TextView weatherView) {
        weatherView.setText(PreferenceManager.getDefaultSharedPreferences(weatherView.getContext()).getString("weather_data", null));
    }
}
