package app.cleaner;

import android.util.LruCache;

/**
 * MemoryCache's store: cache entries by key, bounded by their estimated size in kilobytes.
 */
public class EntryLruCache extends LruCache<String, CacheApi.CacheEntry> {
    public final MemoryCache owner;

    public EntryLruCache(MemoryCache owner, int maxSizeKb) {
        // LruCache rejects a maximum of 0 or less, so such a size becomes 1 KB.
        super(Math.max(1, maxSizeKb));
        this.owner = owner;
    }

    /**
     * Size in kilobytes, rounded up: two bytes per character of the entry's texts plus a fixed
     * part for the numbers and the object.
     */
    @Override
    protected int sizeOf(String key, CacheApi.CacheEntry value) {
        int chars = len(key) + len(value.packageName) + len(value.cacheKey) + len(value.appName)
                + len(value.appVersion) + len(value.ttl) + len(value.virusName) + len(value.virusDescription)
                + len(value.type) + len(value.suggest) + len(value.tclHash) + len(value.descriptionIds)
                + len(value.cloudCacheTime) + len(value.publicSourceDir);
        // Always at least 1 KB, since 128 + 1023 alone reach 1024. For example, 300 characters
        // give (600 + 128 + 1023) / 1024 = 1 and 500 give 2. An entry's texts must not change
        // while it is cached, or the cache's running total drifts.
        return (chars * 2 + 128 + 1023) / 1024;
    }

    public static int len(String text) {
        return text == null ? 0 : text.length();
    }
}
