package app.cleaner;

import com.daldedex.cleaner.cn.biz_splash.ui.UserWarrantActivity;

import java.util.List;

/**
 * After the permission prompt, goes to the splash screen whether permission was granted or denied.
 */
public final class PermissionCallback implements PermissionCallback2 {
    public final UserWarrantActivity activity;

    public PermissionCallback(UserWarrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsGranted(List<String> permissions, boolean forever) {
        // The storage key is set only when the grant is permanent.
        if (forever) {
            PrefStore.putBoolean(StorageCallbackDispatcher.storageKeyName, true);
        }

        UserWarrantActivity.goToSplash(this.activity);
    }

    @Override
    public void onPermissionsDenied(List<String> permissions, boolean forever) {
        // Storage listeners are told only when the denial includes the write-storage permission.
        if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            StorageCallbackDispatcher.getInstance().onMessage("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        UserWarrantActivity.goToSplash(this.activity);
    }
}
