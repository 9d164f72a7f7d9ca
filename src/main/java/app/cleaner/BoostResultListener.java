/*
 * Scheduler listener that waits for the list of found processes and hands it to the boost activity
 * once, ignoring delay and level updates.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_boost.BoostMainActivity;

import java.util.List;

public class BoostResultListener implements ScheduleListener {
    public final BoostMainActivity activity;
    public final BatteryAwareScheduler handler;

    public BoostResultListener(BoostMainActivity activity, BatteryAwareScheduler clickHandler) {
        this.activity = activity;
        this.handler = clickHandler;
    }

    @Override
    public void onDelayChanged(int delay, int max) {

    }

    @Override
    public void onItemsChanged(List<ProcessInfo> processInfoList) {
        // Detaching first makes this one-shot, so later item updates from the scheduler do not
        // start the boost again.
        handler.removeListener(this);
        BoostMainActivity.startBoost(activity, processInfoList);
        handler.execute();
    }

    @Override
    public void onLevelChanged(int level) {

    }
}
