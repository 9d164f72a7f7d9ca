package app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The checks and adjustments PermissionChecker.request runs on a request before it is made.
 */
public final class PermissionRequestChecks {

    public static final String TAG = "PermissionChecker";

    /**
     * Runtime permissions that exist only from a given API level.
     */
    public static final Map<String, Integer> MIN_SDK = new HashMap<>();

    static {
        // Keys are exact permission strings. A permission missing from this map is kept on every
        // Android version.
        MIN_SDK.put("android.permission.READ_PHONE_NUMBERS", 26);
        MIN_SDK.put("android.permission.ANSWER_PHONE_CALLS", 26);
        MIN_SDK.put("android.permission.ACCEPT_HANDOVER", 28);
        MIN_SDK.put("android.permission.ACCESS_BACKGROUND_LOCATION", 29);
        MIN_SDK.put("android.permission.ACTIVITY_RECOGNITION", 29);
        MIN_SDK.put("android.permission.ACCESS_MEDIA_LOCATION", 29);
        MIN_SDK.put("android.permission.MANAGE_EXTERNAL_STORAGE", 30);
        MIN_SDK.put("android.permission.BLUETOOTH_SCAN", 31);
        MIN_SDK.put("android.permission.BLUETOOTH_CONNECT", 31);
        MIN_SDK.put("android.permission.BLUETOOTH_ADVERTISE", 31);
        MIN_SDK.put("android.permission.POST_NOTIFICATIONS", 33);
        MIN_SDK.put("android.permission.READ_MEDIA_IMAGES", 33);
        MIN_SDK.put("android.permission.READ_MEDIA_VIDEO", 33);
        MIN_SDK.put("android.permission.READ_MEDIA_AUDIO", 33);
        MIN_SDK.put("android.permission.NEARBY_WIFI_DEVICES", 33);
        MIN_SDK.put("android.permission.BODY_SENSORS_BACKGROUND", 33);
    }

    private PermissionRequestChecks() {
    }

    /**
     * A request needs a live page to show its dialog over.
     */
    public static boolean checkActivity(Activity activity, boolean debug) {
        String problem = null;
        if (activity == null) {
            problem = "no Activity behind the context";
        } else if (activity.isFinishing()) {
            problem = "the Activity is finishing";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            problem = "the Activity is destroyed";
        }
        // The result does not depend on debug; debug only decides whether the reason is logged.
        if (problem != null && debug) {
            Log.e(TAG, "permission request dropped: " + problem);
        }
        return problem == null;
    }

    public static boolean checkPermissions(List<String> permissions, boolean debug) {
        // A null list and an empty list are both refused.
        boolean ok = permissions != null && !permissions.isEmpty();
        if (!ok && debug) {
            Log.e(TAG, "permission request dropped: no permissions given");
        }
        return ok;
    }

    /**
     * Permissions not declared in the manifest are always denied by the system. They are taken
     * out of the request, unless force is set, in which case they are asked for anyway.
     */
    public static void prepareRequest(Context context, List<String> permissions, boolean force) {
        List<String> declared = declaredPermissions(context);
        Iterator<String> it = permissions.iterator();
        while (it.hasNext()) {
            String permission = it.next();
            // Null entries are left in place here. A request that is not in the declared list
            // counts as undeclared.
            if (permission != null && !declared.contains(permission)) {
                Log.w(TAG, permission + " is not declared in the manifest");
                if (!force) {
                    // Removal goes through the iterator, so the list must be modifiable (e.g. from
                    // PermissionUtils.asList); a fixed-size list cannot take it.
                    it.remove();
                }
            }
        }
    }

    /**
     * Takes out permissions this Android version does not have.
     */
    public static void removeUnsupported(List<String> permissions) {
        Iterator<String> it = permissions.iterator();
        while (it.hasNext()) {
            // Example: POST_NOTIFICATIONS maps to 33, so it is removed on API 32 and kept on 33
            // and up.
            Integer minSdk = MIN_SDK.get(it.next());
            if (minSdk != null && Build.VERSION.SDK_INT < minSdk) {
                it.remove();
            }
        }
    }

    /**
     * Write access to shared storage comes with read access: both are asked for together.
     */
    public static void applySpecial(Context context, List<String> permissions) {
        // Only WRITE pulls in READ; a request for READ alone is left as it is.
        if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")
                && !permissions.contains("android.permission.READ_EXTERNAL_STORAGE")) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
    }

    /**
     * Drops empty entries and repeats, keeping the first order.
     */
    public static void filterPermissions(List<String> permissions) {
        // Example: [A, null, B, A, ""] becomes [A, B].
        LinkedHashSet<String> unique = new LinkedHashSet<>();
        for (String permission : permissions) {
            if (permission != null && !permission.isEmpty()) {
                unique.add(permission);
            }
        }
        // The list is refilled in place, so every holder of this list sees the result.
        permissions.clear();
        permissions.addAll(unique);
    }

    /**
     * Logs which permissions are already granted and which the dialog will ask for.
     */
    public static void applyPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            // Logging only; the list is not changed.
            Log.d(TAG, permission + (PermissionUtils.isGranted(context, permission) ? " granted" : " to request"));
        }
    }

    public static List<String> declaredPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none. The empty result then
            // marks every non-null permission as undeclared.
            if (info.requestedPermissions != null) {
                // The fixed-size view is only read through contains.
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "package not found", e);
        }
        return java.util.Collections.emptyList();
    }
}
