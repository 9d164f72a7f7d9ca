/*
 * Lets a file list report one item's check change and whether all items are selected.
 */
package app.cleaner;

public interface SelectionCallback {
    void onSelectAll(boolean isAll);

    void onSelectItem(boolean selected);
}
