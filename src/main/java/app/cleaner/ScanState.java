package app.cleaner;

import java.util.List;

/**
 * Static state shared across the app.
 */
public class ScanState {
    public static List<FileItem> scannedFiles;
    /**
     * volatile, so writes from one thread are visible to others. Compound updates are still not
     * atomic.
     */
    public static volatile int scanStage = 0;

    /** Set back to 0 once the debris screen has cleaned and handed its result on. */
    public static volatile int scanning = 0;
}
