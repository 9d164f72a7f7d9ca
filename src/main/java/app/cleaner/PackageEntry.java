package app.cleaner;

/**
 * An installed package and its storage stats, as PackageCacheRegistry lists them.
 */
public class PackageEntry {
    public final String packageName;
    public final Stats stats;

    public PackageEntry(String packageName, long cacheSize) {
        this.packageName = packageName;
        // Stats is always built here from the size, so an entry never has null stats.
        this.stats = new Stats(cacheSize);
    }

    public String getPackageName() {
        return packageName;
    }

    public Stats getStats() {
        return stats;
    }

    public static class Stats {
        /**
         * In bytes.
         */
        public final long cacheSize;

        public Stats(long cacheSize) {
            this.cacheSize = cacheSize;
        }

        public long getCacheSize() {
            return cacheSize;
        }
    }
}
