/*
 * Drains the scan task's pending paths one per run and reports each to the task's callback and
 * listeners through onError. It then schedules itself again after 50 ms. A null or empty poll
 * stops the cycle.
 */
package app.cleaner;

import android.text.TextUtils;

import java.util.ArrayList;

public class MessagePoller implements Runnable {
    public final GarbageFileScanTask task;

    public MessagePoller(GarbageFileScanTask task2) {
        this.task = task2;
    }

    @Override
    public void run() {
        String path = (String) GarbageFileScanTask.getPendingPaths(this.task).poll();
        if (!TextUtils.isEmpty(path)) {
            GarbageFileScanTask.getCallback(this.task).onError(path);
            // Iterates over a copy, so a listener that unregisters while being notified does not
            // disturb the loop.
            for (Object listener : new ArrayList<>(GarbageFileScanTask.getListeners(this.task))) {
                ((ProgressListener) listener).onError(path);
            }
            GarbageFileScanTask.postDelayed(this.task, this, 50);
        }
    }
}
