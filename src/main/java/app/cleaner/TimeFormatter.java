package app.cleaner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds (e.g. PackageInfo.firstInstallTime) as a calendar date for the
 * app list rows.
 */
public final class TimeFormatter {

    public static String format(long timeMillis) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the date is in the
        // device time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeMillis));
    }
}
