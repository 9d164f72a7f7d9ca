package app.cleaner;

import java.util.Calendar;

/**
 * Time checks for throttled work: elapsed whole units, calendar fields of now, and the 24-hour
 * window that follows a recorded time.
 */
public final class RateLimiter {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    public static final long WINDOW_MS = 24 * 60 * 60 * 1000L;

    /** Whole units of unitMs between from and now; negative when from lies in the future. */
    public static long elapsed(long from, long unitMs) {
        // Integer division truncates: 90 minutes with a one-hour unitMs gives 1. unitMs must not
        // be 0.
        return (System.currentTimeMillis() - from) / unitMs;
    }

    /** A field of the current local time, e.g. Calendar.HOUR_OF_DAY. */
    public static int getField(int field) {
        return Calendar.getInstance().get(field);
    }

    /** True while less than 24 hours have passed since a recorded (non-zero) time. */
    public static boolean isWithinWindow(long time) {
        // Zero or less means no time was recorded.
        if (time <= 0) {
            return false;
        }
        long passed = System.currentTimeMillis() - time;
        // A time in the future, for example after the clock was set back, counts as outside the
        // window.
        return passed >= 0 && passed < WINDOW_MS;
    }
}
