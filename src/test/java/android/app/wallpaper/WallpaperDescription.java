// Test code only. Robolectric 4.18.1's WallpaperManager shadow names this Android 16 type, which
// SDK 35's android-all lacks; without it WallpaperManager.getInstance fails to load the shadow.
package android.app.wallpaper;

public class WallpaperDescription {
}
