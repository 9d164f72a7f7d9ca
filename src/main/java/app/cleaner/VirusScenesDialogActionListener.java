/*
 * Retain-dialog listener for VirusMainScenesActivity: clean closes only the dialog and leaves the
 * scan screen open, cancel finishes the activity, and dismissal has no effect.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusMainScenesActivity;

public class VirusScenesDialogActionListener implements CommonRetainDialog.DialogListener {
    public final VirusMainScenesActivity activity;
    public final CommonRetainDialog dialog;

    public VirusScenesDialogActionListener(VirusMainScenesActivity activity, CommonRetainDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClean() { dialog.dismiss(); }

    @Override
    public void onCancel() { activity.finish(); }

    @Override
    public void onDismissed() { }
}
