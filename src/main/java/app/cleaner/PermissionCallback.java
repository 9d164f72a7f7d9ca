package app.cleaner;

import com.daldedex.cleaner.cn.biz_splash.ui.UserWarrantActivity;

import java.util.List;

/**
 * After the permission prompt, goes to the splash screen whether permission was granted or denied.
 */
public final class PermissionCallback implements PermissionResultCallback {
    public final UserWarrantActivity activity;

    public PermissionCallback(UserWarrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean forever) {
        // The storage key is set only when the grant is permanent.
        if (forever) {
            PrefStore.putBoolean(StorageCallbackDispatcher.storageKeyName, true);
            // A partial grant also comes to onDenied, which moves on; so only a full grant moves
            // on from here and the splash screen opens once.
            UserWarrantActivity.callGoToSplash(this.activity);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean forever) {
        // Storage listeners are told only when the denial includes the write-storage permission.
        if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            StorageCallbackDispatcher.getInstance().onMessage("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        UserWarrantActivity.callGoToSplash(this.activity);
    }
}
