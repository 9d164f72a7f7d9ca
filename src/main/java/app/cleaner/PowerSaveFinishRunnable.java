/*
 * Deferred task that passes the held power-save activity to its static scan-result handler, but
 * only while the activity is not finishing, so a closing screen is not updated.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity;

public class PowerSaveFinishRunnable implements Runnable {

    public final PowerSaveMainActivity activity;

    public PowerSaveFinishRunnable(PowerSaveMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            PowerSaveMainActivity.handleScanResult(activity);
        }
    }
}
