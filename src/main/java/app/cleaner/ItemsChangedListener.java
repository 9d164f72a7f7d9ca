package app.cleaner;

import com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity;

import java.util.List;

/**
 * Power save: once the scheduler has listed the running apps, ends its scan session so the
 * progress listener hands the list to the screen.
 */
public class ItemsChangedListener implements ScheduleListener {
    public final PowerSaveMainActivity activity;
    public final BatteryAwareScheduler scheduler;

    public ItemsChangedListener(PowerSaveMainActivity activity, BatteryAwareScheduler scheduler) {
        this.activity = activity;
        this.scheduler = scheduler;
    }

    @Override
    public void onItemsChanged(List<ProcessInfo> items) {
        // Only the first list is used.
        scheduler.removeListener(this);
        // Removing itself first means a later list cannot end the session a second time.
        scheduler.notifyDone();
    }

    /**
     * Level and delay updates do not affect the power save scan, so they are ignored.
     */
    @Override
    public void onLevelChanged(int level) {
    }

    @Override
    public void onDelayChanged(int minutes, int seconds) {
    }
}
