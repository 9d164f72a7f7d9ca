package app.cleaner;

import android.content.Context;

/**
 * Virus details of an app from the scan cache (the last verdict kept for its installed version).
 */
public class VirusInfoProvider {

    public static class VirusInfo {
        public String description;
        public String suggest;
    }

    /**
     * Null when the app has no cached verdict with a virus name.
     */
    public static VirusInfo find(Context context, String packageName) {
        CacheOperations cache = ScanManager3.getDataSource(ScanManager3.getInstance());
        // A missing data source or package name gives null.
        if (cache == null || packageName == null) {
            return null;
        }
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            return null;
        }
        // The cached verdict only counts for the installed version (AppVersionFilter).
        CacheApi.CacheEntry entry = cache.get(packageName, versionName);
        // Only an entry with scanState 1 gives details; any other state gives null.
        if (entry == null || entry.scanState != 1) {
            return null;
        }
        VirusInfo info = new VirusInfo();
        info.description = entry.virusDescription;
        info.suggest = entry.suggest;
        return info;
    }
}
