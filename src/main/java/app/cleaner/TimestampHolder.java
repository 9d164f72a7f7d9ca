/*
 * Returns the current wall-clock time in milliseconds; the timestamp field is not read by
 * getTimeMillis.
 */
package app.cleaner;

public class TimestampHolder implements TimeProvider {

    public long timestamp;

    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
