/*
 * Writes settings for each widget into the private "freestyle_widget" preferences. Each key is the
 * setting's name, an underscore and the widget id: saveCount(context, 7, 5) stores 5 under
 * "count_7". Each save is its own edit applied in the background, so the call returns before the
 * disk write.
 */
package freestyle;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {
    /**
     * A new Editor is made on every call, so settings saved one after another are not batched
     * together.
     */
    static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences("freestyle_widget", Context.MODE_PRIVATE).edit();
    }

    public static void saveApps(Context context, int widgetId, String apps) {
        edit(context).putString("apps_" + widgetId, apps).apply();
    }

    public static void saveShape(Context context, int widgetId, int shape) {
        edit(context).putInt("shape_" + widgetId, shape).apply();
    }

    public static void saveCount(Context context, int widgetId, int count) {
        edit(context).putInt("count_" + widgetId, count).apply();
    }

    public static void saveIconSize(Context context, int widgetId, int size) {
        edit(context).putInt("icon_size_" + widgetId, size).apply();
    }

    public static void saveBgSize(Context context, int widgetId, int size) {
        edit(context).putInt("bg_size_" + widgetId, size).apply();
    }

    public static void saveBgColor(Context context, int widgetId, int color) {
        edit(context).putInt("bg_color_" + widgetId, color).apply();
    }
}
