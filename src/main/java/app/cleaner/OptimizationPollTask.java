/*
 * Polls on the activity's handler until two checks pass: a code derived from mode 2 and the
 * activity's open type must be available, and the activity must say the result should be shown.
 * Once both hold, the task notifies and shows the result; otherwise it reposts itself after
 * delayMillis.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_optimization.OptimizationScenesActivity;

/**
 * 优化场景轮询任务
 */
public class OptimizationPollTask implements Runnable {
    
    public final OptimizationScenesActivity activity;
    public final long delayMillis;

    public OptimizationPollTask(OptimizationScenesActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        boolean isOptimized = AdWrapperFactory.isAvailable(StatusCodes.getCodeForMode(2, activity.getOpenType()));
        // Because && short-circuits, shouldShowResult runs only when the availability check
        // passed. With delayMillis = 500, a failed check means the next run comes about 500 ms
        // later, and nothing here caps the number of runs.
        if (isOptimized && OptimizationScenesActivity.shouldShowResult(activity)) {
            // 条件满足，结束轮询
            OptimizationScenesActivity.notifyOptimized(activity);
            OptimizationScenesActivity.showResult(activity);
        } else {
            // 继续轮询
            OptimizationScenesActivity.getHandler(activity).postDelayed(this, delayMillis);
        }
    }
}
