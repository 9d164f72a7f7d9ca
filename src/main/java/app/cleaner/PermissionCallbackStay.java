package app.cleaner;

import com.daldedex.cleaner.cn.biz_splash.ui.UserWarrantStayActivity;

import java.util.List;

/**
 * Same flow as PermissionCallback, used by the stay variant of the consent activity.
 */
public final class PermissionCallbackStay implements PermissionCallback2 {
    public final UserWarrantStayActivity activity;

    public PermissionCallbackStay(UserWarrantStayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsGranted(List<String> permissions, boolean forever) {
        // The storage key is set only when the grant is permanent.
        if (forever) {
            PrefStore.putBoolean(StorageCallbackDispatcher.storageKeyName, true);
        }

        UserWarrantStayActivity.goToSplash(this.activity);
    }

    @Override
    public void onPermissionsDenied(List<String> permissions, boolean forever) {
        // Storage listeners are told only when the denial includes write-storage; the splash
        // screen is opened either way.
        if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            StorageCallbackDispatcher.getInstance().onMessage("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        UserWarrantStayActivity.goToSplash(this.activity);
    }
}
