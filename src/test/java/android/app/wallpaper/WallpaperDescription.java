// Stand-in for an Android 16 class that Robolectric 4.18.1's wallpaper shadow names in its method
// signatures; the Android 15 runtime lacks it, so WallpaperManager fails to load without it. Never
// instantiated on Android 15.
package android.app.wallpaper;

public final class WallpaperDescription {
}
