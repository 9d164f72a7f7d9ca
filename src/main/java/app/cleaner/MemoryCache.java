/*
 * Keeps scan results in an in-memory LRU cache, and passes get and put straight to that cache.
 */
package app.cleaner;

public class MemoryCache implements CacheStore {

    /**
     * 扫描结果保存在内存中
     */
    public android.util.LruCache<String, CacheApi.CacheEntry> cache;

    public MemoryCache() {
        initCache();
    }

    public final void initCache() {
        // Limit is one eighth of the maximum heap in KiB; for example, a 256 MiB heap gives 262144
        // / 8 = 32768.
        cache = new EntryLruCache(this, (int) (Runtime.getRuntime().maxMemory() / 1024) / 8);
    }

    @Override
    public CacheApi.CacheEntry get(String key) {
        return cache.get(key);
    }

    @Override
    public CacheApi.CacheEntry put(String key, CacheApi.CacheEntry value) {
        // Returns the value previously stored under key, or null when there was none.
        return cache.put(key, value);
    }
}
