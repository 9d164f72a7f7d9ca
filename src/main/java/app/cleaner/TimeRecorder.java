package app.cleaner;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Named timestamps of this process (e.g. "starttime"), kept in memory and logged when recorded.
 */
public class TimeRecorder {
    public static final TimeRecorder INSTANCE = new TimeRecorder();

    public final ConcurrentHashMap<String, Long> times = new ConcurrentHashMap<>();

    public static TimeRecorder instance() {
        return INSTANCE;
    }

    /**
     * The time is stored as given, and a later put under the same name replaces it.
     */
    public void put(String name, long time) {
        times.put(name, time);
        Log.d("TimeRecorder", name + "=" + time);
    }
}
