package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

/**
 * Intents for the system settings page where the user can grant permissions by hand.
 */
public final class PermissionSettingsIntents {

    private PermissionSettingsIntents() {
    }

    /**
     * For a single special permission, its own settings page (usage access, all-files access,
     * overlay); otherwise this app's details page, which lists its permissions. Falls back to
     * the app details page when the special page does not exist on the device.
     */
    public static Intent buildSettingsIntent(Context context, List<String> permissions) {
        Intent intent = null;
        // Only a request for exactly one permission can open a special page. With none or several,
        // the app details page is used.
        if (permissions != null && permissions.size() == 1) {
            intent = specialIntent(context, permissions.get(0));
        }
        // A special intent is null below its API level or for a permission without its own page.
        // If no activity on the device handles it, the app details page is used instead.
        if (intent == null || !canResolve(context, intent)) {
            intent = appDetailsIntent(context);
        }
        return intent;
    }

    public static Intent appDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null));
    }

    public static Intent specialIntent(Context context, String permission) {
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
        // permission must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (permission) {
            case "android.permission.PACKAGE_USAGE_STATS":
                // The usage access page takes no package data and opens on the general list.
                return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                // The all-files access page exists only from API 30 (R).
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri) : null;
            case "android.permission.SYSTEM_ALERT_WINDOW":
                // The overlay and write-settings pages exist only from API 23 (M).
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri) : null;
            case "android.permission.WRITE_SETTINGS":
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri) : null;
            default:
                return null;
        }
    }

    public static boolean canResolve(Context context, Intent intent) {
        // resolveActivity returns null when no activity handles the intent.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
