/*
 * Handles the three outcomes of the power-save retain dialog for its main activity. Cancel closes
 * the activity. Clean only dismisses the dialog and leaves the activity open. Dismissal does
 * nothing.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity;

public class PowerSaveDialogListener implements CommonRetainDialog.DialogListener {
    public final PowerSaveMainActivity activity;
    public final CommonRetainDialog dialog;

    public PowerSaveDialogListener(PowerSaveMainActivity activity, CommonRetainDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    /**
     * Dismissing deliberately leaves the activity as it is.
     */
    @Override
    public void onDismissed() {
    }

    @Override
    public void onClean() {
        dialog.dismiss();
    }
}
