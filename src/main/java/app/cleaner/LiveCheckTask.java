/*
 * Runs on the main thread every minute: it bumps the live_sp counter and, once the stored day has
 * changed, reports time_sp with that count and resets both before rescheduling itself.
 */
package app.cleaner;

public class LiveCheckTask implements Runnable {
    public final LiveManager manager;

    public LiveCheckTask(LiveManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        int keep = LiveManager.getStore(this.manager).decodeInt("live_sp", 0) + 1;
        LiveManager.getStore(this.manager).encode("live_sp", keep);
        // isNewDay returns true on the same day, so this branch runs on the first tick of a new
        // day.
        if (!LiveManager.isNewDay(this.manager)) {
            int type = LiveManager.getStore(this.manager).decodeInt("time_sp", 0);
            LiveManager.report(this.manager, type, keep);
            LiveManager.getStore(this.manager).encode("live_sp", 0);
            LiveManager.getStore(this.manager).encode("time_sp", 0);
        }

        LiveManager.scheduleCheck(this.manager);
    }
}
