/*
 * Callback interface with one method, back, that receives a single string.
 */
package weather;

public interface WeatherCallback {
    void back(String str);
}
