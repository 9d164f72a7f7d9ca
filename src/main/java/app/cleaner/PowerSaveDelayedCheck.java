/*
 * Polls until an ad for the activity's open type is available and the activity reports released.
 * Until then it re-posts itself on the activity's delay handler every delayMillis. Once both hold,
 * it releases resources and then opens the result page.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_powersave.PowerSaveSceneActivity;

public class PowerSaveDelayedCheck implements Runnable {
    public final PowerSaveSceneActivity activity;
    public final long delayMillis;

    public PowerSaveDelayedCheck(PowerSaveSceneActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // The ad slot code is derived from mode 7 and the activity's current open type, and is
        // read fresh on each run.
        boolean available = AdWrapperFactory.isAvailable(
            StatusCodes.getCodeForMode(7, activity.getOpenType())
        );
        // If either condition fails, it is retried after the delay; both must hold in the same
        // run.
        if (!available || !PowerSaveSceneActivity.isReleased(activity)) {
            PowerSaveSceneActivity.getDelayHandler(activity).postDelayed(this, delayMillis);
            return;
        }
        PowerSaveSceneActivity.callReleaseResources(activity);
        PowerSaveSceneActivity.callOpenResultPage(activity);
    }
}
