/*
 * Supplies the current time in milliseconds; ScanManager3 uses a TimestampHolder for it.
 */
package app.cleaner;

public interface TimeProvider {
    long getTimeMillis();
}
