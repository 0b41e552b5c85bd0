package model;

import android.os.Parcel;
import android.os.Parcelable;

/** A wallpaper image file of the store. */
public final class WallpaperData implements Parcelable {
    public final String path;

    public WallpaperData(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<WallpaperData> CREATOR = new Creator<WallpaperData>() {
        @Override
        public WallpaperData createFromParcel(Parcel in) {
            return new WallpaperData(in.readString());
        }

        @Override
        public WallpaperData[] newArray(int size) {
            return new WallpaperData[size];
        }
    };
}
