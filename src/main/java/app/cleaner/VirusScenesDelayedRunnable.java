/*
 * Runnable that starts the privacy phase of the VirusMainScenesActivity held by the given
 * StepEndListener, reaching it through that listener's activity field.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusMainScenesActivity;

public class VirusScenesDelayedRunnable implements Runnable {
    public final VirusMainScenesActivity.StepEndListener owner;

    public VirusScenesDelayedRunnable(VirusMainScenesActivity.StepEndListener owner) { this.owner = owner; }

    @Override
    public void run() {
        VirusMainScenesActivity.invokeShowPrivacyPhase(owner.activity);
    }
}
