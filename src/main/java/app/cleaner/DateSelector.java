package app.cleaner;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * What a ScanDatePicker lets the user choose (S is the selection). It travels in the picker's
 * arguments and saved state, hence Parcelable.
 */
public interface DateSelector<S> extends Parcelable {
    /**
     * Builds the view that chooses within the constraints; the callback hears of a day chosen there.
     */
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            CalendarConstraints constraints, DaySelectionCallback callback);
}
