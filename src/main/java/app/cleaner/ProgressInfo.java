/*
 * Mutable pair of a progress percentage and a timestamp, each set through its own setter.
 */
package app.cleaner;

public class ProgressInfo {
    public int percent;
    public long timestamp;

    public void setPercent(int percent2) {
        this.percent = percent2;
    }

    public void setTimestamp(long timestamp2) {
        this.timestamp = timestamp2;
    }
}
