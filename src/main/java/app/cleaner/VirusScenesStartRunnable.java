/*
 * Starts the scan scene in three steps: spins the leak loading bar, starts the progress animation,
 * then plays the step animation from step 0 on the wrapper layout.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusMainScenesActivity;

public class VirusScenesStartRunnable implements Runnable {
    public final VirusMainScenesActivity activity;

    public VirusScenesStartRunnable(VirusMainScenesActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        VirusMainScenesActivity.invokeSpinBar(activity, VirusMainScenesActivity.getLeakLoadingBar(activity), activity);
        VirusMainScenesActivity.invokeProgressAnim(activity);
        VirusMainScenesActivity.invokePlayStepAnim(activity, 0, VirusMainScenesActivity.getWrapperLayout(activity));
    }
}
