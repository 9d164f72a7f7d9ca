package app.cleaner;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calendars for the date picker's grids, which work in UTC.
 */
public class CalendarUtils {

    /**
     * A cleared UTC calendar (set to the epoch); its week fields, such as the first day of the
     * week, follow the default locale.
     */
    public static Calendar newCalendar() {
        // In UTC there are no daylight-saving shifts, so every day of the grid is exactly 24 hours
        // long.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }
}
