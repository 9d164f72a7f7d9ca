/*
 * Adapter for a row of weekday column headers, with one TextView for each day of the week. The
 * order starts from the locale calendar's first day of the week. Each cell shows the day's name in
 * DISPLAY_STYLE and has a content description built from the full day name.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class WeekdayAdapter extends BaseAdapter {

    /**
     * 4 is Calendar.NARROW_FORMAT and 1 is Calendar.SHORT; narrow names are used only on API 26
     * and above.
     */
    public static final int DISPLAY_STYLE = Build.VERSION.SDK_INT >= 26 ? 4 : 1;

    public final Calendar calendar;
    public final int daysInWeek;
    public final int firstDayOfWeek;

    public WeekdayAdapter() {
        super();
        Calendar cal = CalendarUtils.newCalendar();
        this.calendar = cal;
        // 7 is Calendar.DAY_OF_WEEK, whose maximum is 7, so getCount reports seven cells.
        this.daysInWeek = cal.getMaximum(7);
        this.firstDayOfWeek = cal.getFirstDayOfWeek();
    }

    /**
     * @param offset The 0-based day of the week from the top of the column.
     * @return The 1-based day of the week, i.e. (1-7).
     */
    public final int getShiftedDay(int offset) {
        int shiftedDay = offset + this.firstDayOfWeek;
        // Wraps past the last day back to the start. With Monday (2) as the first day, offset 6
        // gives 8, which becomes 1 (Sunday).
        return shiftedDay > this.daysInWeek ? (shiftedDay - this.daysInWeek) : shiftedDay;
    }

    @Override
    public int getCount() {
        return this.daysInWeek;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textview = (TextView) convertView;
        // A recycled view is reused; a new header cell is inflated only when there is none to
        // reuse.
        if (convertView == null) {
            LayoutInflater inflate = LayoutInflater.from(parent.getContext());

            TextView tv = (TextView) inflate.inflate(
                    R.layout.mtrl_calendar_day_of_week, parent, false);
            textview = tv;
        }
        this.calendar.set(Calendar.DAY_OF_WEEK, getShiftedDay(position));
        Locale locale = textview.getResources().getConfiguration().locale;
        String displayName = this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, DISPLAY_STYLE, locale);
        textview.setText(displayName);
        textview.setContentDescription(String.format(parent.getContext()
                .getString(R.string.mtrl_picker_day_of_week_column_header),
                this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, 2, Locale.getDefault())));
        return textview;
    }

    @Override
    public Integer getItem(int position) {
        // Positions past the week return null instead of a wrapped day.
        return position >= this.daysInWeek ? null : getShiftedDay(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0L;
    }
}
