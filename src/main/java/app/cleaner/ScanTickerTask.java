package app.cleaner;

import com.daldedex.cleaner.biz_garbage.ScenesGarbageCleanActivity;

/**
 * Re-posts itself on the activity's handler and finishes the clean task whenever the activity is active.
 */
public final class ScanTickerTask implements Runnable {
    public final ScenesGarbageCleanActivity activity;
    public final long delayMillis;

    public ScanTickerTask(ScenesGarbageCleanActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // finishCleanTask may run on every tick while the activity stays active.
        if (ScenesGarbageCleanActivity.isActive(activity)) {
            ScenesGarbageCleanActivity.finishCleanTask(activity);
        }
        // Re-posts unconditionally, even after finishCleanTask, so this ticker runs until its
        // callbacks are removed from the handler.
        ScenesGarbageCleanActivity.getHandler(activity).postDelayed(this, delayMillis);
    }
}
