/*
 * Takes one scan result from a BatteryAwareScheduler and stores it on the optimization activity.
 * When the result is non-empty, it animates the found app icons into the scan list over 3 seconds
 * and sets the app count. It unregisters first, so later results are not seen, and calls
 * notifyDone on every delivery, empty or not.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.daldedex.cleaner.biz_optimization.OptimizationMainActivity;

import java.util.ArrayList;
import java.util.List;

public class OptimizationResultCallback implements ScheduleListener {
    public final OptimizationMainActivity activity;
    public final BatteryAwareScheduler session;

    public OptimizationResultCallback(OptimizationMainActivity activity, BatteryAwareScheduler batteryAwareScheduler) {
        this.activity = activity;
        this.session = batteryAwareScheduler;
    }

    @Override
    public void onItemsChanged(List<ProcessInfo> list) {
        session.removeListener(this);
        OptimizationMainActivity.setAppList(activity, list);
        if (list.size() > 0) {
            // Only entries with an icon become items, so this list can be shorter than the result:
            // 5 entries with 2 lacking icons give 3 items.
            List<OptimizationAppItem> optimizationAppItems = new ArrayList<>();
            for (ProcessInfo appBean : list) {
                if (appBean.getIcon() != null) {
                    optimizationAppItems.add(new OptimizationAppItem(new OptimizationAppModel(appBean.getIcon())));
                }
            }
            // The stored count is the full result size, icon-less entries included.
            PrefsStore.putInt("virus_lag_opt_app_count", list.size());
            OptimizationMainActivity.setScanAnimator(activity, ValueAnimator.ofInt(0, list.size()));
            OptimizationMainActivity.getScanAnimator(activity).addUpdateListener(valueAnimator -> {
                int value = (int) valueAnimator.getAnimatedValue();
                // The animator runs from 0 to list.size(), but values at or past the icon item
                // count never add, and a value adds only where the adapter reports no item at that
                // index.
                if (OptimizationMainActivity.getScanAdapter(activity).getItem(value) == null && value < optimizationAppItems.size()) {
                    OptimizationMainActivity.getScanAdapter(activity).addItem(-1, optimizationAppItems.get(value), true);
                    OptimizationMainActivity.invokeScrollToEnd(activity);
                }
            });
            OptimizationMainActivity.getScanAnimator(activity).setDuration(3000L);
            OptimizationMainActivity.getScanAnimator(activity).setInterpolator(new LinearInterpolator());
            OptimizationMainActivity.getScanAnimator(activity).start();
            OptimizationMainActivity.setAppCount(activity, list.size());
            OptimizationMainActivity.getAppCountText(activity).setText(String.valueOf(OptimizationMainActivity.getAppCount(activity)));
        }
        // This is outside the size check, so an empty result still reports completion.
        session.notifyDone();
    }

    @Override
    public void onLevelChanged(int level) {
    }

    @Override
    public void onDelayChanged(int first, int second) {
    }
}
