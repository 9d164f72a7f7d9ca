package app.cleaner;

import android.app.Activity;

import java.util.List;

/**
 * Makes the system permission request for PermissionChecker and reports its outcome to the
 * caller's callback.
 */
public interface PermissionRequester {

    /**
     * Asks the user for the permissions; the outcome goes to handleGranted/handleDenied.
     */
    void requestPermissions(Activity activity, PermissionResultCallback callback, List<String> permissions);

    /**
     * all is true when every requested permission was granted.
     */
    void handleGranted(Activity activity, PermissionResultCallback callback, List<String> granted, boolean all);

    /**
     * never is true when at least one was denied for good, so only the settings page can grant it.
     */
    void handleDenied(Activity activity, PermissionResultCallback callback, List<String> denied, boolean never);
}
