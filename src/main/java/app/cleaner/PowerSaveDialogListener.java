package app.cleaner;

import com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity;

/**
 * Connects the retain dialog to the power save screen.
 */
public class PowerSaveDialogListener implements CommonRetainDialog.DialogListener {
    public final PowerSaveMainActivity activity;
    public final CommonRetainDialog dialog;

    public PowerSaveDialogListener(PowerSaveMainActivity activity, CommonRetainDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        // Finishing closes the whole activity, not only the dialog.
        activity.finish();
    }

    /**
     * Cancel deliberately leaves both the dialog and the activity as they are.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
        dialog.dismiss();
    }
}
