package app.cleaner;

import java.util.List;

/**
 * Result of a runtime permission request made through PermissionChecker. When only some
 * permissions are granted, both methods are called: onDenied first, then onGranted with all
 * false.
 */
public interface PermissionResultCallback {

    /**
     * @param permissions the permissions granted
     * @param all         true when every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the permissions denied
     * @param never       true when at least one of them was denied for good ("don't ask
     *                    again"), so only the settings page can grant it
     */
    void onDenied(List<String> permissions, boolean never);
}
