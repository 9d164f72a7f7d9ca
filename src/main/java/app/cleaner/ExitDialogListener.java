package app.cleaner;

import android.app.Activity;

/**
 * Handles the retain dialog's buttons: cancelling finishes the activity, cleaning on dismisses the dialog.
 */
public final class ExitDialogListener implements CommonRetainDialog.DialogListener {
    public final Activity activity;
    public final CommonRetainDialog dialog;

    public ExitDialogListener(Activity activity, CommonRetainDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        // Cancelling ("下次再来") leaves the screen; cleaning on only closes the dialog and keeps the activity.
        activity.finish();
    }

    @Override
    public void onClean() {
        dialog.dismiss();
    }

    /**
     * Nothing extra is needed when the dialog is dismissed.
     */
    @Override
    public void onDismissed() {
    }
}
