/*
 * A single callback that asks an implementer to send its report.
 */
package app.cleaner;

public interface ReportListener {
    void onReport();
}
