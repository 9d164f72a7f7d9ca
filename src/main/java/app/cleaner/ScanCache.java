/*
 * Static values that outlive a scan: the big-file byte total and the duplicate groups. reset
 * leaves cachedGroups untouched.
 */
package app.cleaner;

import java.util.HashMap;

public class ScanCache {
    public static long cachedBytes = 0;

    public static HashMap<String, Folder> cachedGroups;

    public static boolean scanning = false;

    public static void reset() {
        scanning = false;
        cachedBytes = 0;
    }
}
