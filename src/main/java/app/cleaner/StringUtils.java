package app.cleaner;

/**
 * Null-safe string checks.
 */
public final class StringUtils {
    public static final String EMPTY = "";
    /** Starting value of string caches that are filled later. */
    public static final String defaultString = EMPTY;

    public static boolean isEmpty(CharSequence text) {
        // A string of only spaces is not empty here.
        return text == null || text.length() == 0;
    }
}
