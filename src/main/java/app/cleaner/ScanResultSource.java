/*
 * CacheApi that can also return the list of cache entries found by a scan.
 */
package app.cleaner;

import java.util.List;

public interface ScanResultSource extends CacheApi {
    List<CacheEntry> getScanResults();
}
