/*
 * Callback for each found junk item and each finished junk type.
 */
package app.cleaner;

public interface CleanListener {
    void onItem(JunkItem item);
    void onTypeDone(String type);
}
