/*
 * Notified when scan tasks load, either as a whole list or one task at a time.
 */
package app.cleaner;

import java.util.List;

public interface ItemListener {

    void onItemsLoaded(List<ScanTask> tasks);

    void onItemLoaded(ScanTask task);
}
