/*
 * Invalidates a cache entry unless its stored appVersion equals the expected version string passed
 * as the first extra argument.
 */
package app.cleaner;

public class AppVersionFilter implements ScanFilter {

    @Override
    public boolean isInvalid(CacheApi.CacheEntry entry, Object... param) {
        // A null expected version always invalidates; params must contain at least one element or
        // this line throws.
        if (param[0] == null) {
            return true;
        } else if (entry.appVersion == null || !entry.appVersion.equals((String) param[0])) {
            return true;
        }

        return false;
    }

}
