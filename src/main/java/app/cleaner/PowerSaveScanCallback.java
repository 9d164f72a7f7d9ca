package app.cleaner;

import com.daldedex.cleaner.biz_powersave.PowerSaveSceneActivity;

import java.util.List;

/**
 * Power-save scene: shows the listed apps in the banner with their count, then has the scheduler
 * stop them.
 */
public class PowerSaveScanCallback implements ScheduleListener {
    public final PowerSaveSceneActivity activity;
    public final BatteryAwareScheduler scheduler;

    public PowerSaveScanCallback(PowerSaveSceneActivity activity, BatteryAwareScheduler scheduler) {
        this.activity = activity;
        this.scheduler = scheduler;
    }

    @Override
    public void onItemsChanged(List<ProcessInfo> items) {
        // Only the first list is used.
        scheduler.removeListener(this);
        // The listener is removed before the finishing check, so a closing screen also stops
        // receiving lists.
        if (activity.isFinishing()) {
            return;
        }
        // Items are set before the banner starts, so the banner starts with this list.
        activity.setBannerItems(items);
        PowerSaveSceneActivity.getBannerView(activity).start();
        activity.updateScanningText();
        // The scheduler runs only once the banner shows the apps it works on.
        scheduler.execute();
    }

    @Override
    public void onLevelChanged(int level) {
    }

    @Override
    public void onDelayChanged(int minutes, int seconds) {
    }
}
