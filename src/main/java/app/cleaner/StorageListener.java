package app.cleaner;

import android.content.Context;

import com.lormeren.vjlvago.boacctshome.App;

/**
 * App-wide storage-permission listener: when storage access turns up after start-up, it runs the
 * storage part of App.initSdk (AppContext.init()).
 */
public class StorageListener implements ActionCallback {
    public static final String STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    public final App app;

    public StorageListener(App app) {
        this.app = app;
    }

    @Override
    public void onStart(Context context) {
        // Start-up runs the same check as a later permission message.
        onMessage(STORAGE_PERMISSION);
    }

    @Override
    public void onMessage(String permission) {
        // The incoming name is not used; only whether write storage is held now counts, so init
        // may run on every such message.
        if (PermissionChecker.hasPermission(app, STORAGE_PERMISSION)) {
            AppContext.init();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
