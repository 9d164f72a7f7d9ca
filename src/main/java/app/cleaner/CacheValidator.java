/*
 * Runs three cache filters in a fixed order and reports the entry invalid at the first one that
 * rejects it. The version filter runs first, then the freshness filter, then the cloud-result
 * filter. Each outcome is logged at error level.
 */
package app.cleaner;

public class CacheValidator implements ScanFilter {

    public AppVersionFilter versionFilter;
    public FreshTimeFilter freshTimeFilter;
    public CloudResultFilter cloudResultFilter;

    public CacheValidator() {
        versionFilter = new AppVersionFilter();
        freshTimeFilter = new FreshTimeFilter();
        cloudResultFilter = new CloudResultFilter();
    }

    @Override
    public boolean isInvalid(CacheApi.CacheEntry entry, Object... params) {
        // entry is dereferenced here before any filter runs, so a null entry throws even though
        // the later filters accept null.
        Logger2.error("===Cache packageName:%s,appName:%s",
                entry.packageName, entry.appName);
        // params go to the version and freshness filters; params[0] must be the current app
        // version.
        if (versionFilter.isInvalid(entry, params)) {
            Logger2.error("===Cache AppVersionFilter 失效");
            return true;
        } else if (freshTimeFilter.isInvalid(entry, params)) {
            Logger2.error("===Cache FreshTimeFilter 失效");
            return true;
        } else if (cloudResultFilter.isInvalid(entry)) {
            Logger2.error("===Cache TclCloudResultFilter 失效");
            return true;
        }
        Logger2.error("===Cache 有效");
        return false;
    }
}
