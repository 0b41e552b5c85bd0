// Stand-in for Android API 36 WallpaperDescription: Robolectric 4.18.1's wallpaper shadow names it; the SDK 35 jar lacks it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
