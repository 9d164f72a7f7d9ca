/*
 * Routes the three CommonRetainDialog choices to the ScanCleanFragment host and the dialog it was
 * built with; onDismissed has no effect.
 */
package app.cleaner;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancel finishes the host fragment's activity, leaving without waiting for navigation; clean on
 * only dismisses the dialog.
 */
public final class ProgressDialogCallback implements CommonRetainDialog.DialogListener {

    public final ScanCleanFragment host;
    public final CommonRetainDialog dialog;

    public ProgressDialogCallback(ScanCleanFragment host, CommonRetainDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        // A detached fragment returns null from getActivity, so cancel does nothing then. An
        // activity that is already finishing is not finished a second time.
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
    public void onClean() {
        // Only the dialog given at construction is dismissed; the host and its activity are left
        // as they are.
        dialog.dismiss();
    }

    @Override
    public void onDismissed() {
    }
}
