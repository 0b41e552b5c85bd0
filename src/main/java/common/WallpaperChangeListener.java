package common;

// Told when the blurred wallpaper changes.
public interface WallpaperChangeListener {
    void onWallpaperChange();
}
