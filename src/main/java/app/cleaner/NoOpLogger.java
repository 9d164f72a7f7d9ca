/*
 * Offers tagged, plain, event and formatted logging calls whose bodies are all empty, so every
 * call has no effect.
 */
package app.cleaner;

public final class NoOpLogger {

    public NoOpLogger() {
    }

    public static void logTagged(String tag, Object object) {
    }

    public static void logMessage(String message) {
    }

    public static void logEvent() {
    }

    public static void logFormatted(final String tag, final Object a, final Object b,
                                    final Object c) {
    }
}
