/*
 * Answers the confirm dialog on the virus detail scene: cancelling finishes the whole activity,
 * confirming only dismisses the dialog and stays on the page, and a dismissal notice does nothing.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusDetailScenesActivity;

public class VirusDetailScenesDialogCallback implements VirusConfirmDialog.ConfirmCallback {
    public final VirusDetailScenesActivity activity;
    public final VirusConfirmDialog dialog;

    public VirusDetailScenesDialogCallback(VirusDetailScenesActivity activity, VirusConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    @Override
    public void onDismissed() {
    }
}
