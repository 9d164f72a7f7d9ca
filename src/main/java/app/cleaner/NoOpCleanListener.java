/*
 * CleanListener that ignores both calls; GarbageCleaner starts with one as its single listener.
 */
package app.cleaner;

public class NoOpCleanListener implements CleanListener {
    @Override
    public void onItem(JunkItem item) {
    }
    @Override
    public void onTypeDone(String type) {
    }
}
