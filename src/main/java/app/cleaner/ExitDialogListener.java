package app.cleaner;

import com.daldedex.cleaner.biz_garbage.ScenesGarbageCleanActivity;

/**
 * Handles the retain dialog's buttons: confirming finishes the activity, cancelling dismisses the dialog.
 */
public final class ExitDialogListener implements CommonRetainDialog.DialogListener {
    public final ScenesGarbageCleanActivity activity;
    public final CommonRetainDialog dialog;

    public ExitDialogListener(ScenesGarbageCleanActivity activity, CommonRetainDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // Confirming leaves the screen; cancelling only closes the dialog and keeps the activity.
        activity.finish();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    /**
     * Nothing extra is needed when the dialog is dismissed.
     */
    @Override
    public void onDismiss() {
    }
}
