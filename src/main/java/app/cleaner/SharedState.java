/*
 * Static holder for the current folder and a busy flag. isBusy is volatile so writes to it are
 * seen across threads.
 */
package app.cleaner;

public class SharedState {
    public static Folder currentItem;
    public static void setCurrentItem(Folder f) { currentItem = f; }
    public static Folder getCurrentItem()        { return currentItem; }

    public static volatile boolean isBusy;
}
