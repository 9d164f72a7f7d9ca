/*
 * Posted when one junk type finishes: it tells the single cleanListener, and once all four types
 * are done it clears scanning and sends totalSize to the single progress listener under the lock.
 * It then tells every registered CleanListener and, if all are done, sends onBytes to each
 * registered progress listener.
 */
package app.cleaner;

public class TypeNotifyRunnable implements Runnable {
    public final GarbageCleaner cleaner;
    public final String type;

    public TypeNotifyRunnable(GarbageCleaner garbageCleaner, String type) {
        this.cleaner = garbageCleaner;
        this.type = type;
    }

    @Override
    public void run() {
        cleaner.cleanListener.onTypeDone(type);
        cleaner.lock.lock();
        try {
            if (cleaner.isAllDone()) {
                cleaner.scanning = false;
                cleaner.progressListener.onBytes(cleaner.totalSize);
            }
        } finally {
            cleaner.lock.unlock();
        }
        for (CleanListener cleanListener : cleaner.cleanListeners) {
            cleanListener.onTypeDone(type);
        }
        for (ProgressListener progressListener : cleaner.progressListeners) {
            if (cleaner.isAllDone()) {
                progressListener.onBytes(cleaner.totalSize);
            }
        }
    }
}
