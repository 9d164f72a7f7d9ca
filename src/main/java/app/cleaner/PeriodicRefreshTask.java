/*
 * Repeats CleanFragment.checkCleanState on the fragment's handler at a fixed delay.
 */
package app.cleaner;

import android.os.Handler;

public final class PeriodicRefreshTask implements Runnable {
    public final CleanFragment fragment;
    public final long delayMillis;

    public PeriodicRefreshTask(CleanFragment cleanFragment, long j) {
        this.fragment = cleanFragment;
        this.delayMillis = j;
    }

    @Override
    public void run() {
        CleanFragment cleanFragment = fragment;
        CleanFragment.updateCleanState(cleanFragment);
        Handler handler = CleanFragment.getHandler(cleanFragment);
        Runnable runnable = this;
        long j = delayMillis;
        // Reposting itself keeps the loop going until the handler's callbacks are removed.
        handler.postDelayed(runnable, j);
    }
}
