package app.cleaner;

import java.util.ArrayList;

/**
 * Turns the cache entries of a finished cloud lookup into report entries (build) and reports them
 * (ScanManager2 event 10). The build has no report server, so report only builds and logs them.
 */
public abstract class ReportService {

    /**
     * params[0] is the CopyOnWriteArrayList of CacheApi.CacheEntry to report; null on failure.
     */
    public abstract ArrayList<ScanEntry> build(Object... params);

    public void report(Object data) {
        ArrayList<ScanEntry> entries = build(data);
        Logger2.warn("report of %d scan entries kept local: no report server",
                entries == null ? 0 : entries.size());
    }

    /**
     * Takes a report payload on once its upload has succeeded (McafeeReportCallback).
     */
    public abstract static class ReportListener {
        public abstract void onReport(ReportPayload payload);

        public static void report(ReportListener listener, ReportPayload payload) {
            listener.onReport(payload);
        }
    }
}
