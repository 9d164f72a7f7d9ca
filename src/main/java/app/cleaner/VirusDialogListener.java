/*
 * Confirm-dialog callback for the virus detail screen. Cancelling finishes the held activity,
 * confirming only dismisses the dialog and leaves the activity open, and a dismissal does nothing.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusDetailActivity;

public class VirusDialogListener implements VirusConfirmDialog.ConfirmCallback {

    public final VirusDetailActivity activity;
    public final VirusConfirmDialog dialog;

    public VirusDialogListener(VirusDetailActivity activity, VirusConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }
}
