/*
 * Invalidates an entry once ttl plus cloudCacheTime, both parsed as milliseconds, falls before the
 * current time.
 */
package app.cleaner;

public class FreshTimeFilter implements ScanFilter {

    @Override
    public boolean isInvalid(CacheApi.CacheEntry entry, Object... params) {
        // Example: ttl "1000" with the default "86400000" (24 hours) expires at 86401000 ms; a
        // null ttl makes Long.valueOf throw.
        return entry == null || Long.valueOf(entry.ttl) + Long.valueOf(entry.cloudCacheTime) < System.currentTimeMillis();
    }

}
