package app.cleaner;

import java.util.ArrayList;

/**
 * Turns the cache entries of a finished cloud lookup into report entries (build) and reports them
 * (ScanManager2 event 10) to the report server (ReportServer).
 */
public abstract class ReportService {

    /**
     * params[0] is the CopyOnWriteArrayList of CacheApi.CacheEntry to report; null on failure.
     */
    public abstract ArrayList<ScanEntry> build(Object... params);

    public void report(Object data) {
        // data is passed as the only vararg, so build receives it as params[0].
        ReportServer.send(build(data));
    }

    /**
     * Takes a report payload on once its upload has succeeded (McafeeReportCallback).
     */
    public abstract static class ReportListener {
        public abstract void onReport(ReportPayload payload);

        public static void report(ReportListener listener, ReportPayload payload) {
            // listener must not be null; the payload is handed over unchanged.
            listener.onReport(payload);
        }
    }
}
