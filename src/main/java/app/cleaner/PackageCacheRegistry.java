package app.cleaner;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed packages with the cache bytes each holds, counted over all storage volumes as
 * InstalledPackageScanner counts them; read afresh on each call.
 */
public class PackageCacheRegistry {

    public static List<PackageEntry> getEntries() {
        Context context = AppContext2.getContext();
        // One scanner serves every package in this call.
        InstalledPackageScanner scanner = new InstalledPackageScanner();
        List<PackageEntry> entries = new ArrayList<>();
        // Flag 0 asks for no extra package details, since only packageName is read; every returned
        // package gets an entry, whatever its cache size.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            entries.add(new PackageEntry(info.packageName,
                    scanner.getCacheSize(context, info.packageName)));
        }
        return entries;
    }
}
