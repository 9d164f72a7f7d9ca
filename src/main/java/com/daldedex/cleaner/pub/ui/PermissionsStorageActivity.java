/*
 * Asks the user for write access to external storage and reports the grant through the shared
 * StorageCallbackDispatcher. The button sets requestedPermission and either opens the permission
 * settings or runs a PermissionChecker request with a PermissionsStorageCallback. When the user
 * comes back, onResume checks that a request was made, the permission is granted and the stored
 * flag is set. It then notifies the dispatcher, clears the flag and finishes. onDestroy drops the
 * dispatcher's delegate.
 */
package com.daldedex.cleaner.pub.ui;

import app.cleaner.R;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

import app.cleaner.BaseTrackActivity;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.ListUtils;
import app.cleaner.PermissionChecker;
import app.cleaner.PermissionsStorageCallback;
import app.cleaner.PrefStore;
import app.cleaner.StorageCallbackDispatcher;

@Route(path = "/common/permissions_storage")
public final class PermissionsStorageActivity extends BaseTrackActivity {

    public final List<String> storagePermissions;
    /**
     * Set only by the grant button, so the onResume check cannot fire on the first display before
     * the user acts.
     */
    public boolean requestedPermission;


    @Override
    public String getPageName() {
        return "permissions_storage";
    }

    public final void setRequestedPermission(boolean requestedPermission) {
        this.requestedPermission = requestedPermission;
    }

    public final List<String> getStoragePermissions() {
        return this.storagePermissions;
    }

    public static final void onGrantClicked(PermissionsStorageActivity activity, StorageCallbackDispatcher dispatcher, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.setRequestedPermission(true);
        // Once the flag is set, the user is sent to the permission settings instead of the request dialog
        if (PrefStore.getBoolean(StorageCallbackDispatcher.storageKeyName, false)) {
            PermissionChecker.startPermissionActivity( activity, activity.getStoragePermissions());
        } else {
            PermissionChecker checker = PermissionChecker.with(activity);
            checker.permission(activity.getStoragePermissions());
            // Result handling is left to the callback, which receives both the activity and the
            // dispatcher.
            checker.request(new PermissionsStorageCallback( activity, dispatcher));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_permissions_storage);
        final StorageCallbackDispatcher dispatcher = StorageCallbackDispatcher.getInstance();
        ((AppCompatButton)this.findViewById(R.id.per_sd_btn))
                .setOnClickListener(
                        (v)
                                -> onGrantClicked(this, dispatcher, v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the dispatcher's delegate when the page goes away, whether or not a grant was
        // reported.
        StorageCallbackDispatcher.getInstance().clearDelegate();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean granted = PermissionChecker.isGranted(this,"android.permission.WRITE_EXTERNAL_STORAGE");
        boolean isOpenSet = PrefStore.getBoolean(StorageCallbackDispatcher.storageKeyName, false);
        // All three must hold: for example, a resume with the permission already granted but no
        // tap yet does nothing.
        if (this.requestedPermission && granted && isOpenSet) {
            StorageCallbackDispatcher.getInstance().onMessage("android.permission.WRITE_EXTERNAL_STORAGE");
            // Resetting the flag sends the next tap back to the request-dialog path.
            PrefStore.putBoolean(StorageCallbackDispatcher.storageKeyName, false);
            this.finish();
        }

    }

    public PermissionsStorageActivity() {
        // Single permission list used by both paths in onGrantClicked.
        List<String> permissions = ListUtils.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        this.storagePermissions = permissions;
    }
}
