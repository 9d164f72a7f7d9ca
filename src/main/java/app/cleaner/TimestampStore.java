package app.cleaner;

public class TimestampStore {

    /**
     * True if nothing was stored for the key yet or more than five minutes have passed since.
     */
    public static boolean isDue(String key) {
        long last = PrefStore.getLong(key, 0);
        long now = System.currentTimeMillis();
        // A stored zero counts as never stored; 300000 ms is five minutes.
        return last == 0 || now > last + 300000;
    }

    public static void markNow(String key) {
        PrefStore.putLong(key, System.currentTimeMillis());
    }
}
