package app.cleaner;

public interface ScanCallback2 {
        /**
         * isDeleted tells whether the count and size refer to removed files or to scanned files.
         */
        void onScanProgress(int fileCount, long totalSize, boolean isDeleted);
    }
