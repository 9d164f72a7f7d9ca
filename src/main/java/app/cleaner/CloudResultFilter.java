/*
 * Invalidates a missing entry, or one whose tclCloudResult is still the default -1 or equals 2.
 */
package app.cleaner;

public class CloudResultFilter implements ScanFilter {

    @Override
    public boolean isInvalid(CacheApi.CacheEntry entry, Object... params) {
        if (entry == null || entry.tclCloudResult == -1 || entry.tclCloudResult == 2) {
            return true;
        }

        return false;
    }
}
