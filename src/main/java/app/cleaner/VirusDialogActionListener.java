/*
 * Retain-dialog listener for VirusMainActivityNew: choosing clean only closes the dialog so the
 * user stays on the screen, choosing cancel finishes the activity, and dismissal does nothing.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusMainActivityNew;

public class VirusDialogActionListener implements CommonRetainDialog.DialogListener {
    public final VirusMainActivityNew activity;
    public final CommonRetainDialog dialog;

    public VirusDialogActionListener(VirusMainActivityNew activity, CommonRetainDialog dialog) {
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
