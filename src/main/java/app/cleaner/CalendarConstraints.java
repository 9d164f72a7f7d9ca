package app.cleaner;

import android.os.Parcelable;

/**
 * The bounds a ScanDatePicker hands to its DateSelector; kept in the picker's arguments and saved
 * state, hence Parcelable. Declares no members.
 */
public interface CalendarConstraints extends Parcelable {
}
