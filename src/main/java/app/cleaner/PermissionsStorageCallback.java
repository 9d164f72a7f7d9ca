/*
 * Handles storage permission results for PermissionsStorageActivity and forwards them to a
 * StorageCallbackDispatcher. A grant whose list includes WRITE_EXTERNAL_STORAGE shows a toast,
 * passes that permission name to onMessage and finishes the activity. Every denial shows the
 * denied toast. When the flag is true, the denial first stores true under the dispatcher's
 * storageKeyName and calls onStop; otherwise it calls onStart.
 */
package app.cleaner;

import com.daldedex.cleaner.pub.ui.PermissionsStorageActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsStorageCallback implements PermissionResultCallback {

    public final PermissionsStorageActivity activity;
    public final StorageCallbackDispatcher callback;

    public PermissionsStorageCallback(PermissionsStorageActivity activity,
                                      StorageCallbackDispatcher callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onGranted(List<String> items, boolean b) {
        Intrinsics.checkNotNullParameter(items, "permissions");
        // A grant list without this permission, for example one holding only
        // READ_EXTERNAL_STORAGE, does nothing and leaves the activity open.
        if (items.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            activity.showToast(activity.getString((R.string.pub_permission_guide_storage_granted_toast)));
            callback.onMessage("android.permission.WRITE_EXTERNAL_STORAGE");
            // 关闭当前的界面
            activity.finish();
        }
    }

    @Override
    public void onDenied(List<String> items, boolean b) {
        Intrinsics.checkNotNullParameter(items, "permissions");
        if (b) {
            //将存储权限缓存起来
            PrefStore.putBoolean(StorageCallbackDispatcher.storageKeyName, true);
            callback.onStop();
            String tips = StringResolver.resolveString(R.string.pub_permission_guide_storage_denied_toast);
            activity.showToast(tips);
        } else {
            callback.onStart();
            String permissionDeny = StringResolver.resolveString(R.string.pub_permission_guide_storage_denied_toast);
            activity.showToast(permissionDeny);
        }
    }
}
