/*
 * Example: with delayMillis 1550, each run re-posts itself and shows an icon, so icons change
 * every 1550 ms until getHandler returns null or the runnable is removed from the handler.
 */
package app.cleaner;

import android.os.Handler;

import com.daldedex.cleaner.biz_home.reward.activity.RewardSecurityCheckActivity;

// SecurityScanTicker — self-rescheduling runnable that re-posts itself
// every delayMillis ms and shows the next icon.
public final class SecurityScanTicker implements Runnable {

    public final RewardSecurityCheckActivity activity;
    public final long delayMillis;

    public SecurityScanTicker(RewardSecurityCheckActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        Handler h = RewardSecurityCheckActivity.getHandler(activity);
        if (h != null) {
            // Re-posted before the icon is shown; a null handler ends the chain after this last
            // icon.
            h.postDelayed(this, delayMillis);
        }
        RewardSecurityCheckActivity.showNextIconOf(activity);
    }
}
