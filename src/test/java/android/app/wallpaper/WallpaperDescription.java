// Robolectric 4.18.1's ShadowWallpaperManager names this class, which android-all 15 lacks: an
// empty class of that name lets WallpaperManager load in tests.
package android.app.wallpaper;

public class WallpaperDescription {
}
