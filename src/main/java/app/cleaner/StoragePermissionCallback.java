package app.cleaner;

import com.daldedex.cleaner.biz_home.MainActivity;

import java.util.List;

public class StoragePermissionCallback implements PermissionCallback2 {

    public final MainActivity activity;

    public StoragePermissionCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onGranted(List<String> grantedPermissions, boolean all) {
        // The flag is stored only when every requested permission was granted.
        if (all) {
            PrefStore.putBoolean(StorageCallbackDispatcher.storageKeyName, true);
        }
    }

    @Override
    public void onDenied(List<String> deniedPermissions, boolean never) {
        // Only a denied write-storage permission is passed on; other denials are ignored.
        if (deniedPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            StorageCallbackDispatcher.getInstance().onMessage("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
}
