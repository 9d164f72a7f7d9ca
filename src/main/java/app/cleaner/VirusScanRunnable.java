/*
 * Runnable that calls VirusMainActivityNew.invokeShowPrivacyStage on the activity held by its
 * ItemAnimEndListener. That activity is read when run() executes, not at construction.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusMainActivityNew;

public class VirusScanRunnable implements Runnable {

    public final VirusMainActivityNew.ItemAnimEndListener outer;

    public VirusScanRunnable(VirusMainActivityNew.ItemAnimEndListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        VirusMainActivityNew.invokeShowPrivacyStage(outer.activity);
    }
}
