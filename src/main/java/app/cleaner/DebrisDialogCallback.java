/*
 * Connects a retain dialog's buttons to the debris screen. Cancelling finishes the whole activity,
 * cleaning only dismisses the dialog so the screen stays open, and a dismissal runs no code.
 */
package app.cleaner;

import com.daldedex.spacefile.empty.SpaceDebrisActivity;

public class DebrisDialogCallback implements CommonRetainDialog.DialogListener {
    public final SpaceDebrisActivity activity;
    public final CommonRetainDialog dialog;

    public DebrisDialogCallback(SpaceDebrisActivity activity, CommonRetainDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onClean() {
        dialog.dismiss();
    }

    @Override
    public void onDismissed() {
    }
}
