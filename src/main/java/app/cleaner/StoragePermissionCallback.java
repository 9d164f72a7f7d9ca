package app.cleaner;

import com.daldedex.cleaner.biz_home.MainActivity;

import java.util.List;

public class StoragePermissionCallback implements PermissionResultCallback {

    public final MainActivity activity;

    public StoragePermissionCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDenied(List<String> deniedPermissions, boolean never) {
        // A refusal for good is remembered, so the storage page sends the user to the settings.
        if (never) {
            PrefStore.putBoolean(StorageCallbackDispatcher.storageKeyName, true);
        }
    }

    @Override
    public void onGranted(List<String> grantedPermissions, boolean all) {
        // Only a granted write-storage permission is passed on; other grants are ignored.
        if (grantedPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            StorageCallbackDispatcher.getInstance().onMessage("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
}
