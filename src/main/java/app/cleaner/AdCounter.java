package app.cleaner;

/**
 * Counts the ads shown on the day of lastTime; the count and its day are saved by commit (or
 * save). enabled is set once the splash page has started.
 */
public class AdCounter {
    public static boolean enabled;
    /**
     * Read once at class load. Later changes live only in memory until commit.
     */
    public static int count = PrefStore.get("ad_counter_count", 0);
    public static long lastTime = PrefStore.getLong("ad_counter_last_time", 0L);

    public static int getCount() {
        return count;
    }

    public static long getLastTime() {
        return lastTime;
    }

    /**
     * Sets the count for today: lastTime moves to now.
     */
    public static void setCount(int value) {
        // Does not persist anything; call commit to keep the count across restarts.
        count = value;
        lastTime = System.currentTimeMillis();
    }

    public static void commit() {
        PrefStore.put("ad_counter_count", count);
        PrefStore.putLong("ad_counter_last_time", lastTime);
    }

    /**
     * Same as commit.
     */
    public static void save() {
        commit();
    }
}
