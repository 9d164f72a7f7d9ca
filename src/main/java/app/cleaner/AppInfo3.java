/*
 * Reads device and app attributes from Build, Settings and the package manager, each through the
 * Application returned by AppContext3.getApplication().
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

public final class AppInfo3 {

    public AppInfo3() {
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String androidId = Settings.Secure.getString(AppContext3.getApplication().getContentResolver(),
                "android_id");
        // One fixed Android id value is treated as absent and, like null, comes back as an empty
        // string.
        if ("9774d56d682e549c".equals(androidId)) {
            androidId = "";
        }

        return androidId == null ? "" : androidId;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * The key launch and consent records are kept under: this app's package name.
     */
    public static String getKey() {
        return AppContext3.getApplication().getPackageName();
    }

    public static String getVersion() {
        return PackageUtils.getAppVersionName();
    }

    public static boolean isAdbEnabled() {
        // A missing setting reads as 0, so only a positive value counts as enabled.
        return Settings.Secure.getInt(
                AppContext3.getApplication().getContentResolver(), "adb_enabled", 0) > 0;
    }

    public static String getModel() {
        String model = Build.MODEL;
        if (model == null) {
            return "";
        } else {
            // The pattern removes every whitespace character, so "Pixel 7 Pro" becomes
            // "Pixel7Pro".
            model = model.trim().replaceAll("\\s*", "");
            return model;
        }
    }

    public static boolean isDevelopmentEnabled() {
        return Settings.Global.getInt(AppContext3.getApplication().getContentResolver(),
                "development_settings_enabled", 0) > 0;
    }
}
