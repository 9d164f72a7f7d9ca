/*
 * Handles the retain dialog on the optimization screen: onClean only dismisses the dialog so the
 * activity stays open, onCancel finishes the activity, and onDismissed does nothing.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_optimization.OptimizationMainActivity;

public class OptimizationExitDialogListener implements CommonRetainDialog.DialogListener {
    public final OptimizationMainActivity activity;
    public final CommonRetainDialog dialog;

    public OptimizationExitDialogListener(OptimizationMainActivity activity, CommonRetainDialog commonRetainDialog) {
        this.activity = activity;
        this.dialog = commonRetainDialog;
    }

    @Override
    public void onClean() {
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onDismissed() {
    }
}
