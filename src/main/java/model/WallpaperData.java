package model;

import java.io.Serializable;

/** A wallpaper image file of the store. */
public final class WallpaperData implements Serializable {
    public final String path;

    public WallpaperData(String path) {
        this.path = path;
    }
}
