/*
 * Holds one lazily created LruCache of icons keyed by package name, shared through getInstance.
 */
package app.cleaner;

import android.util.LruCache;

public class IconCache {
    public static IconCache instance;
    public final LruCache<String, Object> cache;

    public IconCache() {
        // LruCache measures size through sizeOf, which counts each entry as 1 unless overridden,
        // so this limit caps the number of entries.
        int maxSize = 5 * 1024 * 1024;
        cache = new LruCache<>(maxSize);
    }

    public static IconCache getInstance() {
        if (instance == null) {
            instance = new IconCache();
        }
        return instance;
    }

    public LruCache<String, Object> getCache() {
        return cache;
    }
}
