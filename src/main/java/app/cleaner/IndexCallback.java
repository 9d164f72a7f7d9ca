/*
 * Single-method callback that hands an int index to onSelected.
 */
package app.cleaner;

public interface IndexCallback {
    void onSelected(int index);
}
