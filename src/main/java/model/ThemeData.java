package model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThemeData implements Parcelable {
    public boolean isPrime;
    public String downloadUrl;
    public String themeName;

    public ThemeData(boolean isPrime, String downloadUrl, String themeName) {
        this.isPrime = isPrime;
        this.downloadUrl = downloadUrl;
        this.themeName = themeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isPrime ? 1 : 0);
        dest.writeString(downloadUrl);
        dest.writeString(themeName);
    }

    public static final Creator<ThemeData> CREATOR = new Creator<ThemeData>() {
        @Override
        public ThemeData createFromParcel(Parcel in) {
            return new ThemeData(in.readInt() == 1, in.readString(), in.readString());
        }

        @Override
        public ThemeData[] newArray(int size) {
            return new ThemeData[size];
        }
    };
}
