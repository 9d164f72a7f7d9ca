/*
 * Connects BatteryAwareScheduler to RewardSecurityCheckActivity for a single update. The ticker it
 * posts keeps calling showNextIconOf, so icons advance once immediately and then every 1550 ms.
 */
package app.cleaner;

import android.os.Handler;

import com.daldedex.cleaner.biz_home.reward.activity.RewardSecurityCheckActivity;

import java.util.List;

// ScheduleListener that unregisters itself on the first item update; a
// non-empty list sets the app icons and starts the 1550 ms ticker.
public final class SecurityScanResultListener implements ScheduleListener {

    public final BatteryAwareScheduler scanner;
    public final RewardSecurityCheckActivity activity;

    public SecurityScanResultListener(BatteryAwareScheduler scanner, RewardSecurityCheckActivity activity) {
        this.scanner = scanner;
        this.activity = activity;
    }

    @Override
    public void onItemsChanged(List<ProcessInfo> list) {
        // Removed first, even for a null or empty list, so a later update cannot post a second
        // ticker chain.
        scanner.removeListener(this);
        if (list != null && !list.isEmpty()) {
            RewardSecurityCheckActivity.setAppIcons(activity, list);
            Handler h = RewardSecurityCheckActivity.getHandler(activity);
            if (h != null) {
                // With no handler the ticker is skipped, but one icon is still shown.
                h.postDelayed(new SecurityScanTicker(activity, 1550L), 1550L);
            }
            RewardSecurityCheckActivity.showNextIconOf(activity);
        }
    }

    @Override public void onLevelChanged(int level) { }
    @Override public void onDelayChanged(int oldDelay, int newDelay) { }
}
