/*
 * Callback that reports scan progress as a file count, a total size and a deleted flag.
 */
package app.cleaner;

public interface ItemCheckedListener {
        void onScanProgress(int fileCount, long totalSize, boolean isDeleted);
    }
