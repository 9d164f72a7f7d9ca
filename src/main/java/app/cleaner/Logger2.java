/*
 * Static logger that writes to Android's log under one tag, but only while enabled is true. Each
 * message is prefixed with the current thread's name and id and with the calling class and method.
 */
package app.cleaner;

import android.util.Log;

import java.util.Locale;

public class Logger2 {
    public static String TAG = "VirusLog";
    /**
     * Off by default, so every logging method does nothing until this is set.
     */
    public static boolean enabled = false;

    public static void info(String format, Object... args) {
        if (enabled) {
            Log.i(TAG, formatMessage(format, args));
        }
    }

    public static void debug(String format, Object... args) {
        if (enabled) {
            Log.d(TAG, formatMessage(format, args));
        }
    }

    public static void warn(String format, Object... args) {
        if (enabled) {
            Log.w(TAG, formatMessage(format, args));
        }
    }

    public static void error(String format, Object... args) {
        if (enabled) {
            Log.e(TAG, formatMessage(format, args));
        }
    }


    public static String formatMessage(String format, Object... args) {
        // Null args leave the format text as it is instead of formatting it.
        String msg = args != null ? String.format(Locale.US, format, args) : format;
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        String caller = "<unknown>";
        // Index 0 is this method and index 1 is the level method that called it, so the search
        // starts at 2.
        for (int i = 2; i < stackTrace.length; i++) {
            Class<?> clazz = stackTrace[i].getClass();
            if (!clazz.equals(Logger2.class)) {
                caller = stackTrace[i].getClassName();
                // Keeps only the name after the last dot and the last dollar, so "a.b.Outer$Inner"
                // with method run becomes "Inner.run".
                caller = caller.substring(caller.lastIndexOf('.') + 1);
                caller = caller.substring(caller.lastIndexOf('$') + 1);
                caller = caller + "." + stackTrace[i].getMethodName();
                break;
            }
        }
        // The result reads like "[main-1] Inner.run: message".
        return String.format(Locale.US, "[%s] %s: %s", Thread.currentThread().getName() + "-" + Thread.currentThread().getId(), caller, msg);
    }

    public static void errorWithThrowable(Throwable tr, String format, Object... args) {
        if (enabled) {
            Log.e(TAG, formatMessage(format, args), tr);
        }
    }

}
