/*
 * Runs callback.onStart at once when write-external-storage permission is already granted.
 * Otherwise it stores the callback in StorageCallbackDispatcher and opens the storage permission
 * screen by its route, passing source and sourceDetail as a tracking bundle.
 */
package app.cleaner;

import android.content.Context;

public class PermissionHelper {

    public static void requestStoragePermission(Context context, ActionCallback callback, String source, String sourceDetail) {
        if (!PermissionChecker.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            StorageCallbackDispatcher.getInstance().setDelegate(callback);
            ActivityNavigator.startActivity(context, BaseTrackActivity.createSourceBundle(source, sourceDetail), "/common/permissions_storage");
        } else {
            callback.onStart(context);
        }
    }
}
