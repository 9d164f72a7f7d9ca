package app.cleaner;

/**
 * Given by a ScanDatePicker to the view of its DateSelector: the picker whose listeners a day
 * chosen there is for.
 */
public class DaySelectionCallback {
    /**
     * The registry whose listeners hear of a day the user picks.
     */
    public final ListenerRegistry<?> picker;

    public DaySelectionCallback(ListenerRegistry<?> picker) {
        this.picker = picker;
    }
}
