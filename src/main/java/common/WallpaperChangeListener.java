/*
 * Declares a single no-argument callback, onWallpaperChange, for implementers.
 */
package common;

public interface WallpaperChangeListener {
    void onWallpaperChange();
}
