package app.cleaner;

import com.daldedex.cleaner.cn.biz_splash.ui.UserWarrantStayActivity;

import java.util.List;

/**
 * Same flow as PermissionCallback, used by the stay variant of the consent activity.
 */
public final class PermissionCallbackStay implements PermissionResultCallback {
    public final UserWarrantStayActivity activity;

    public PermissionCallbackStay(UserWarrantStayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean forever) {
        // The storage key is set only when the grant is permanent.
        if (forever) {
            PrefStore.putBoolean(StorageCallbackDispatcher.storageKeyName, true);
            // A partial grant also comes to onDenied, which moves on; so only a full grant moves
            // on from here and the splash screen opens once.
            UserWarrantStayActivity.callGoToSplash(this.activity);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean forever) {
        // Storage listeners are told only when the denial includes write-storage; the splash
        // screen is opened either way.
        if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            StorageCallbackDispatcher.getInstance().onMessage("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        UserWarrantStayActivity.callGoToSplash(this.activity);
    }
}
