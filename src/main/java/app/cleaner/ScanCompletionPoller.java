/*
 * While the availability check for the activity's open type passes, the task re-posts itself on
 * the activity's handler every delayMillis until the scan is complete. It then releases the views
 * and finishes the clean task. Once the check fails it stops without re-posting, and it does not
 * re-post after finishing.
 */
package app.cleaner;

import android.util.Log;

import com.daldedex.cleaner.biz_garbage.ScenesGarbageCleanActivity;

/**
 * Polls the activity while the check passes; once the scan is complete it releases the views and finishes the clean task.
 */
public final class ScanCompletionPoller implements Runnable {
    public final ScenesGarbageCleanActivity activity;
    public final long delayMillis;

    public ScanCompletionPoller(ScenesGarbageCleanActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        if (AdWrapperFactory.isAvailable(StatusCodes.getCodeForMode(8, activity.getOpenType()))) {
            if (ScenesGarbageCleanActivity.Companion.isDebugEnabled()) {
                Log.d("ScenesGarbageCleanActivity", "has cache cancel all animation");
            }
            if (ScenesGarbageCleanActivity.isScanComplete(activity)) {
                ScenesGarbageCleanActivity.releaseViews(activity);
                ScenesGarbageCleanActivity.finishCleanTask(activity);
            } else {
                // Re-posting the same instance keeps a single chain of checks.
                ScenesGarbageCleanActivity.getHandler(activity).postDelayed(this, delayMillis);
            }
        }
    }
}
