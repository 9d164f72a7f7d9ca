/*
 * Builds the process list from cached package entries instead of live processes. Each entry
 * becomes a ProcessInfo sized by its cache in KB. Entries that are not excluded are kept once per
 * package, and then the extra entries from AppContext2 are merged in.
 */
package app.cleaner;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheAppScanner implements ProcessInfoSource {
    public CacheAppScanner() {
    }

    @Override
    public List<ProcessInfo> getProcessInfos(Context context) {
        String ownPkgName = context.getPackageName();
        Map<String, ProcessInfo> pkgMap = new HashMap<>();
        for(PackageEntry entry : PackageCacheRegistry.getEntries()) {
            ProcessInfo p = createProcessInfo(context, entry);
            // The first entry for a package wins; later duplicates are dropped.
            if(p != null && !pkgMap.containsKey(p.getPackageName())) {
                if (!AppContext2.isExcluded(context, p)) {
                    p.setSystemApp(false);
                    p.setOwnerApp(p.getPackageName().equals(ownPkgName));
                    pkgMap.put(p.getPackageName(), p);
                }
            }
        }
        Map<String, ProcessInfo> extraMap = AppContext2.getExtraProcessInfos(context);
        // Extra entries skip the exclusion check and replace any entry with the same package name.
        pkgMap.putAll(extraMap);
        List<ProcessInfo> lst = new ArrayList<>(pkgMap.values());
        return lst;
    }

    public final ProcessInfo createProcessInfo(Context context, PackageEntry entry) {
        try {
            String packageName = entry.getPackageName();
            if(packageName.isEmpty()) {
                return null;
            }
            // Integer division: 5,242,880 bytes gives 5120 KB, and anything under 1024 bytes gives
            // 0.
            long cacheSizeInKb = entry.getStats().getCacheSize()/1024;
            String appName = AppContext2.getAppName(context, packageName);
            ProcessInfo p = new ProcessInfo(packageName, cacheSizeInKb, appName);
            return p;
        } catch(Exception ex) {
            return null;
        }
    }
}
