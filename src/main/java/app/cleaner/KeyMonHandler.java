/*
 * Background-thread timer for KeyMonitor. Each message posts per-unit status for the whole minutes
 * elapsed since agreement and re-posts itself a minute later. Once five minutes have passed, it
 * sends a single time_out key action and stops re-posting.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class KeyMonHandler extends Handler {
    public final KeyMonitor monitor;

    public KeyMonHandler(KeyMonitor monitor, Looper backgroundLooper) {
        super(backgroundLooper);
        this.monitor = monitor;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        long firAgreeTime = ActivateTimeStore.getAgreeTime();
        long duration = System.currentTimeMillis() - firAgreeTime;
        if (duration < 5 * 60 * 1000) {
            KeyMonitor.flushElapsed(monitor, duration);
            sendEmptyMessageDelayed(1, 60 * 1000);
        } else {
            monitor.reportKeyAction(5, "time_out", 1, 3);
        }
    }
}
