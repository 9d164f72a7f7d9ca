/*
 * Two-level lookup of CacheApi.CacheEntry by package name. A primary CacheStore sits in front of a
 * secondary ScanResultSource, and a CacheValidator decides from the caller's args whether an entry
 * can be used. A valid secondary hit is copied into the primary store. Writes go to both stores.
 * clear copies every secondary scan result into the primary and does not empty either store.
 */
package app.cleaner;

import java.util.List;

public class CompositeDataSource implements CacheOperations
{
    public final ScanResultSource secondary;
    public final CacheStore primary;
    public final ScanFilter cache = new CacheValidator();

    public CompositeDataSource(CacheStore primary, ScanResultSource secondary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public CacheApi.CacheEntry get(String packageName, Object... args)
    {
        // 先查主缓存，没有时再查次级来源
        // 结果无效时返回 null
        CacheApi.CacheEntry info = primary.get(packageName);
        if (info == null) {
            // 主缓存中不存在，尝试查找次级来源
            info = secondary.get(packageName);
            if (info != null) {
                // 看看它是否有效？
                if (!cache.isInvalid(info, args)) {
                    // 有效，那么将其放入主缓存
                    primary.put(packageName, info);

                    return info;
                }
            }
        }

        // 结果无效时返回 null
        if (info != null && cache.isInvalid(info, args))
        {
            // Reached for a primary hit that fails validation, or a secondary hit that failed it
            // above. The entry is reported as absent but is left where it is.
            return null;
        }

        return info;
    }

    @Override
    public void clear() {
        promoteAll();
    }

    @Override
    public void put(String target, CacheApi.CacheEntry result) {
        primary.put(target, result);
        secondary.put(target, result);
    }

    public final void promoteAll()
    {
        List<CacheApi.CacheEntry> results = secondary.getScanResults();
        if (results != null && !results.isEmpty())
        {
            for (CacheApi.CacheEntry info : results)
            {
                // An entry with no package name has no key, so it is skipped.
                if (info != null && info.packageName != null)
                {
                    primary.put(info.packageName, info);
                }
            }
        }
    }
}
