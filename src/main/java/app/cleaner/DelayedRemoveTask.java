/*
 * Removes the last item from the activity's optimization adapter, then schedules the next step on
 * the activity's main handler.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_optimization.OptimizationMainActivity;

public class DelayedRemoveTask implements Runnable {
    public final OptimizationMainActivity activity;

    public DelayedRemoveTask(OptimizationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Removes the item at count minus one, so the adapter needs at least one item when this
        // runs.
        OptimizationMainActivity.getOptAdapter(activity).remove(OptimizationMainActivity.getOptAdapter(activity)
            .getItemCount() - 1);
        // Once the adapter is empty, OptimizationTask runs after 1000 ms; otherwise the
        // loading-dots runnable runs after 300 ms, e.g. 3 items leave 2 and take that branch.
        if (OptimizationMainActivity.getOptAdapter(activity).getItemCount() < 1) {
            OptimizationMainActivity.getMainHandler(activity).postDelayed(new OptimizationTask(this), 1000L);
            return;
        }
        OptimizationMainActivity.getMainHandler(activity).postDelayed(OptimizationMainActivity.getLoadingDotsRunnable(activity), 300L);
    }
}
