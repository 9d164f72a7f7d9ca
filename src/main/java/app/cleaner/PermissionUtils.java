package app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Small helpers for runtime permissions.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * A new, modifiable list holding the given permissions.
     */
    public static List<String> asList(String... permissions) {
        // A fresh ArrayList, so the request checks can add and remove entries. A null array gives
        // an empty list.
        List<String> list = new ArrayList<>();
        if (permissions != null) {
            Collections.addAll(list, permissions);
        }
        return list;
    }

    /**
     * The Activity behind a context, unwrapping ContextWrappers; null when there is none.
     */
    public static Activity toActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // A plain Context that is not a wrapper cannot lead to an Activity.
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            // This stops a wrapper whose base is itself, which would otherwise loop forever.
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when every permission is granted; an empty or null list counts as granted.
     */
    public static boolean isAllGranted(Context context, List<String> permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * After a denial: true when one of the permissions is still denied and the system will no
     * longer show its dialog (the user chose "don't ask again").
     */
    public static boolean isPermanentlyDenied(Activity activity, List<String> permissions) {
        // Below API 23, permissions are granted at install, so none can be denied for good.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (String permission : permissions) {
            // Not granted with no rationale to show means "don't ask again" only after a denial. A
            // permission never asked for looks the same, so call this only after a denial.
            if (!isGranted(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
