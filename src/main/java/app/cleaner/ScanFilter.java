/*
 * A filter that decides whether a cached entry may no longer be used; implementations return true
 * to reject it.
 */
package app.cleaner;

public interface ScanFilter {

    boolean isInvalid(CacheApi.CacheEntry entry, Object... params);

}
