package android.app.wallpaper;

/**
 * Robolectric's WallpaperManager shadow on SDK 35 names this class, which the SDK 35 jar lacks;
 * without it Context.setWallpaper fails with NoClassDefFoundError.
 */
public class WallpaperDescription {
}
