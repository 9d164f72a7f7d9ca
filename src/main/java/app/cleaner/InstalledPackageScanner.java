/*
 * Lists installed apps as ProcessInfo entries sized by their cache. Only packages that are not in
 * the stopped state, have a launcher entry and are not excluded are kept. For each one, cache
 * bytes are summed across every storage volume through StorageStatsManager. Unlike the other
 * scanners, this one merges no extra entries, and it keeps the size in bytes rather than KB.
 */
package app.cleaner;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class InstalledPackageScanner implements ProcessInfoSource {
    public InstalledPackageScanner() {
    }

    @Override
    public List<ProcessInfo> getProcessInfos(Context context) {
        List<ProcessInfo> processInfos = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> lst = pm.getInstalledPackages(PackageManager.GET_META_DATA);
        Set<String> pkgSet = new HashSet<>();
        for(PackageInfo pkgInfo : lst) {
            if(!pkgSet.contains(pkgInfo.packageName)) {
                // FLAG_STOPPED stays set until the app is launched after install or after a force
                // stop, so apps that are already stopped are left out.
                if((pkgInfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_STOPPED) == 0) { //跳过已停止的程序
                    if (AppContext2.hasLauncher(pm, pkgInfo.packageName)) { //过滤没有桌面的程序
                        if (!AppContext2.isExcluded(pkgInfo.applicationInfo)) {
                            String packageName = pkgInfo.packageName;
                            // The value is in bytes, not KB.
                            long cacheSize = getCacheSize(context, packageName);
                            String appName = AppContext2.getAppName(context, packageName);
                            ProcessInfo p = new ProcessInfo(packageName, cacheSize, appName);
                            p.setSystemApp(false);
                            p.setOwnerApp(p.getPackageName().equals(context.getPackageName()));
                            processInfos.add(p);
                        }
                    }
                }
            }
        }
        return processInfos;
    }

    public final long getCacheSize(Context context, String packageName) {
        // StorageStatsManager needs API 26, and querying other packages needs usage-access
        // permission; without it the queries below throw and are skipped.
        StorageStatsManager stm = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        List<StorageVolume> lst = sm.getStorageVolumes();
        UserHandle user = android.os.Process.myUserHandle();
        long cacheSize = 0;
        for(StorageVolume volume : lst) {
            try {
                StorageStats st;
                String uuidStr = volume.getUuid();
                UUID uuid;
                // Primary shared storage reports no UUID, so it maps to UUID_DEFAULT.
                if(TextUtils.isEmpty(uuidStr)) {
                    uuid = StorageManager.UUID_DEFAULT;
                } else {
                    uuid = UUID.fromString(uuidStr);
                }
                // A failure on one volume, such as a bad UUID, no permission or the package not
                // being there, skips only that volume, so the sum can be partial, and it is 0 when
                // every query fails.
                st = stm.queryStatsForPackage(uuid, packageName, user);
                cacheSize += st.getCacheBytes();
            } catch(Exception ex) {
            }
        }
        return cacheSize;
    }
}
