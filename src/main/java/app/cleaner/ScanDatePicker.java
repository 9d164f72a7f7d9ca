/*
 * Date picker whose content view comes from its DateSelector, inflated with the picker's own
 * theme. newInstance packs the theme id, selector and constraints into the argument Bundle.
 * onCreate restores them from saved state or from those arguments, and onSaveInstanceState writes
 * them back under the same three keys, so the picker keeps its setup across recreation. Day
 * selections are sent back through a DaySelectionCallback bound to this picker.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ScanDatePicker<S> extends ListenerRegistry<S> {

    public int themeResId;

    public DateSelector<S> dateSelector;

    public CalendarConstraints calendarConstraints;

    private static final String THEME_RES_ID_KEY = "THEME_RES_ID_KEY";

    private static final String DATE_SELECTOR_KEY = "DATE_SELECTOR_KEY";

    private static final String CALENDAR_CONSTRAINTS_KEY = "CALENDAR_CONSTRAINTS_KEY";

    public static <T> ScanDatePicker<T> newInstance(
            DateSelector<T> dateSelector, int themeResId, CalendarConstraints calendarConstraints) {
        ScanDatePicker<T> picker = new ScanDatePicker<>();
        Bundle args = new Bundle();
        args.putInt(THEME_RES_ID_KEY, themeResId);
        args.putParcelable(DATE_SELECTOR_KEY, dateSelector);
        args.putParcelable(CALENDAR_CONSTRAINTS_KEY, calendarConstraints);
        picker.setArguments(args);
        return picker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the creation arguments, so values stored by a previous
        // instance replace those passed to newInstance; both sources use the same keys.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        themeResId = bundle.getInt(THEME_RES_ID_KEY);
        dateSelector = bundle.getParcelable(DATE_SELECTOR_KEY);
        calendarConstraints = bundle.getParcelable(CALENDAR_CONSTRAINTS_KEY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(THEME_RES_ID_KEY, themeResId);
        outState.putParcelable(DATE_SELECTOR_KEY, dateSelector);
        outState.putParcelable(CALENDAR_CONSTRAINTS_KEY, calendarConstraints);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle bundle) {
        int styleId = themeResId;
        // Cloning the inflater with a ContextThemeWrapper applies themeResId to every view the
        // selector inflates, while the caller's inflater and context keep their own theme.
        LayoutInflater themedLayoutInflater = layoutInflater.cloneInContext(
                new ContextThemeWrapper(getContext(), styleId));

        return dateSelector.createView(themedLayoutInflater, viewGroup, bundle,
                calendarConstraints, new DaySelectionCallback(this));
    }
}
