/*
 * Returns the first argument unless it is null, else the second, which may itself be null.
 */
package app.cleaner;

public final class ValueUtils {

    public static <T> T firstNonNull(T a, T b) {
        return a == null ? b : a;
    }
}
