package app.cleaner;

/**
 * What a list page needs from any row of a MultiTypeAdapter: a way to have the row drawn again.
 */
public interface BaseItemAdapter {
    /**
     * Redraws this row in its adapter; does nothing while the row is not in an adapter.
     */
    void notifyChanged();
}
