package app.cleaner;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirm finishes the host fragment's activity; cancel only dismisses the dialog.
 */
public final class ProgressDialogCallback implements ConfirmDialog.DialogCallback {

    public final ScanCleanFragment host;
    public final ConfirmDialog dialog;

    public ProgressDialogCallback(ScanCleanFragment host, ConfirmDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // Runs only while the fragment is attached, and not again if the activity is already
        // finishing.
        if (host.getActivity() != null) {
            Activity activity = host.getActivity();
            Intrinsics.checkNotNull(activity);
            if (activity.isFinishing() == false) {
                Activity activity2 = host.getActivity();
                Intrinsics.checkNotNull(activity2);
                activity2.finish();
            }
        }
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
    }
}
