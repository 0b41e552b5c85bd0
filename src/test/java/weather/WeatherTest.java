/*
 * Robolectric tests of the launcher's weather widget and the weather screen it opens. Each test
 * builds the Launcher and finds the widget. open() clicks the widget, checks that the started
 * intent targets WidgetWeatherActivity and builds that screen from it, and cache() stores a
 * weather string before the screen reads it.
 */
package weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.launcher.plauncher.R;
import com.p.launcher.Launcher;
import com.weather.widget.*;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    Launcher launcher;
    GalaxyWeatherWidget widget;

    @Before
    public void startLauncher() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        widget = launcher.findViewById(R.id.weather_widget);
    }

    void cache(String weather) {
        // commit() writes synchronously, so the string is stored before the widget or the screen
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("weather_data", weather).commit();
    }

    WidgetWeatherActivity open() {
        widget.performClick();
        var intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WidgetWeatherActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WidgetWeatherActivity.class, intent).setup().get();
    }

    @Test
    public void optionsOpenAndClosePanel() {
        var weather = open();
        var options = weather.findViewById(R.id.weather_options);
        options.performClick();
        assertTrue(weather.optionsPanel.isOpened());
        options.performClick();
        assertFalse(weather.optionsPanel.isOpened());
    }

    @Test
    public void widgetOpensWeatherWhoseRefreshReloadsCacheIntoClock() {
        cache("Rain 12°");
        var weather = open();
        // The first MobclickAgent log line must be the widget click event.
        assertEquals("new_click_weather", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
        assertEquals("Rain 12°", widget.weatherView.getText().toString());
        weather.refreshButton.performClick();
        // A refresh click with cached weather is marked manual with update type 1 and pushes the
        // cached text to the clock.
        assertTrue(weather.isManualRefresh && weather.updateType == 1);
        var clock = (LiuDigtalClock) launcher.findViewById(R.id.clock);
        assertEquals("Rain 12°", clock.weatherText.getText().toString());
        // The cached string alone gives the clock the weather_unknow icon.
        assertEquals(R.drawable.weather_unknow, shadowOf(clock.weatherIcon.getDrawable()).getCreatedFromResId());
        assertSame(weather.refreshAnimation, weather.refreshButton.getAnimation());
    }

    @Test
    public void refreshWithoutWeatherAsksLocation() {
        var weather = open();
        // With nothing cached, the refresh asks the network provider for a location once and still
        // shows the refresh animation.
        weather.refreshButton.performClick();
        var manager = (LocationManager) launcher.getSystemService(Launcher.LOCATION_SERVICE);
        assertEquals(1, shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).size());
        assertSame(weather.refreshAnimation, weather.refreshButton.getAnimation());
    }
}
