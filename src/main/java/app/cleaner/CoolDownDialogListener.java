/*
 * Handles the retain dialog on the cool-down screen. Choosing clean only dismisses the dialog and
 * keeps the activity open, cancel finishes the activity, and dismissal needs no action.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_cooldown.CoolDownMainActivity;

public class CoolDownDialogListener implements CommonRetainDialog.DialogListener{
    public final CoolDownMainActivity activity;
    public final CommonRetainDialog dialog;

    public CoolDownDialogListener(CoolDownMainActivity coolDownMainActivity, CommonRetainDialog commonRetainDialog) {
        this.activity = coolDownMainActivity;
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
