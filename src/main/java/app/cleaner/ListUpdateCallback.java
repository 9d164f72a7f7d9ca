/*
 * Receives list changes as position-and-count ranges, moves by index, and changes that carry a
 * payload.
 */
package app.cleaner;

public interface ListUpdateCallback {
    void onInserted(int position, int count);
    void onRemoved(int position, int count);
    void onMoved(int fromPosition, int toPosition);
    void onChanged(int position, int count, Object payload);
}
