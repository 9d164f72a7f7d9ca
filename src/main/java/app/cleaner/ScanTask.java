/*
 * Scan job description whose natural order sorts higher priority first, so a 288 task comes before
 * the default 64.
 */
package app.cleaner;

public class ScanTask implements Comparable<ScanTask> {
    public String packageName;

    public String path;

    public String title;

    public int level;

    public String virusName;

    public String description;

    // 优先级，默认为64
    public int priority = 64;

    public boolean done = false;

    public boolean autoStart = false;

    public boolean enabledByDefault = true;

    public long intervalMillis = Long.valueOf("86400000");

    @Override
    public int compareTo(ScanTask o) {
        // Reversed subtraction: for priorities 288 and 64 it returns 64 - 288 = -224, which places
        // the 288 task first.
        return o.priority - this.priority;      // 从高到低
    }
}
