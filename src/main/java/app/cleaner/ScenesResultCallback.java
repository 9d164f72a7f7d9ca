/*
 * Takes one scan result from a BatteryAwareScheduler for the scenes optimization screen. When the
 * result is non-empty, it animates the found app icons into the adapter over 2.5 seconds, with an
 * end listener attached, and records the optimized count. It unregisters first, so later results
 * are not seen, and calls notifyDone on every delivery, empty or not.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.daldedex.cleaner.biz_optimization.OptimizationScenesActivity;

import java.util.ArrayList;
import java.util.List;

public class ScenesResultCallback implements ScheduleListener {
    public final OptimizationScenesActivity activity;
    public final BatteryAwareScheduler session;

    public ScenesResultCallback(OptimizationScenesActivity optimizationScenesActivity, BatteryAwareScheduler batteryAwareScheduler) {
        this.activity= optimizationScenesActivity;
        this.session=batteryAwareScheduler;
    }

    @Override
    public void onItemsChanged(List<ProcessInfo> list) {
        session.removeListener(this);
        if (list.size() > 0) {
            // Only entries with an icon become items, so this can be shorter than the result: 4
            // entries with 1 lacking an icon give 3 items.
            List<OptimizationAppItem> optimizationAppItems = new ArrayList<>();
            for (ProcessInfo processInfo : list) {
                if (processInfo.getIcon() != null) {
                    optimizationAppItems.add(new OptimizationAppItem(new OptimizationAppModel(processInfo.getIcon())));
                }
            }
            // The stored count is the full result size, icon-less entries included.
            PrefsStore.putInt("virus_lag_opt_app_count", list.size());
            OptimizationScenesActivity.setProgressAnimator(activity, ValueAnimator.ofInt(0, list.size()));
            OptimizationScenesActivity.getProgressAnimator(activity).addUpdateListener(valueAnimator -> {
                int intValue = (int) valueAnimator.getAnimatedValue();
                // The animator runs from 0 to list.size(), but values at or past the icon item
                // count never add, and a value adds only where the adapter reports no item at that
                // index.
                if (OptimizationScenesActivity.getAdapter(activity).getItem(intValue) == null && intValue < optimizationAppItems.size()) {
                    OptimizationScenesActivity.getAdapter(activity).addItem(-1, optimizationAppItems.get(intValue), true);
                    OptimizationScenesActivity.callScrollToEnd(activity);
                }
            });
            OptimizationScenesActivity.getProgressAnimator(activity).setDuration(2500L);
            // FloatAnimationEndListener gets this callback, so it can react once the progress
            // animation ends.
            OptimizationScenesActivity.getProgressAnimator(activity).addListener(new FloatAnimationEndListener(this));
            OptimizationScenesActivity.getProgressAnimator(activity).setInterpolator(new LinearInterpolator());
            OptimizationScenesActivity.getProgressAnimator(activity).start();
            OptimizationScenesActivity.setOptimizedCount(activity, list.size());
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
