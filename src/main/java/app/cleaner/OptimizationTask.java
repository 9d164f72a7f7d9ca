/*
 * A runnable that stops the scan animation of the activity held by the given DelayedRemoveTask.
 * The activity is read from the host when run, not at construction.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_optimization.OptimizationMainActivity;

public class OptimizationTask implements Runnable {
    public final DelayedRemoveTask host;

    public OptimizationTask(DelayedRemoveTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        OptimizationMainActivity.invokeStopScanAnimation(host.activity);
    }
}
