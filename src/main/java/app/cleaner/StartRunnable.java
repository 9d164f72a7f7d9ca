/*
 * Replays a finished scan on the main thread under the cleaner's lock: it zeroes cleanedSize,
 * passes cache, ad, uninstalled-APK and memory items through dispatchItems in that order, clears
 * scanning, then sends totalSize through onBytes to the single listener and each registered one.
 */
package app.cleaner;

import java.util.ArrayList;

public class StartRunnable implements Runnable {
    public final GarbageCleaner cleaner;

    public StartRunnable(GarbageCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public void run() {
        cleaner.lock.lock();
        try {
            cleaner.cleanedSize = 0;
            cleaner.dispatchItems(CleanType.TYPE_CACHE, cleaner.cacheItems);
            cleaner.dispatchItems(CleanType.TYPE_AD, cleaner.adItems);
            cleaner.dispatchItems(CleanType.TYPE_APK_UNINSTALLED, cleaner.apkItems);
            cleaner.dispatchItems(CleanType.TYPE_MEMORY, cleaner.memoryItems);
            cleaner.scanning = false;
            cleaner.progressListener.onBytes(cleaner.totalSize);
            for (ProgressListener progressListener : new ArrayList<>(cleaner.progressListeners)) {
                progressListener.onBytes(cleaner.totalSize);
            }
        } finally {
            cleaner.lock.unlock();
        }
    }
}
