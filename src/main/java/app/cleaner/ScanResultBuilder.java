/*
 * Converts a list of cached scan results into checked ScanEntry report items. A first pass drops
 * entries that have no AV engine result. A second pass copies each remaining entry's fields, its
 * signing certificate subject and hash, its APK size and a RiskInfo into a new item. A failing
 * entry is skipped; a failure outside the per-entry handling makes build return null.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScanResultBuilder extends ReportService {

    @Override
    public ArrayList<ScanEntry> build(Object... params) {
        ArrayList<ScanEntry> data = new ArrayList<ScanEntry>();

        try {
            // params[0] must be a CopyOnWriteArrayList; any other type throws ClassCastException
            // and build returns null.
            CopyOnWriteArrayList<CacheApi.CacheEntry> cl = (CopyOnWriteArrayList<CacheApi.CacheEntry>) params[0];
            for (CacheApi.CacheEntry entry : cl) {
                try {
                    if (entry.avEngineCloudResult == -1) {
                        // Removing while iterating is allowed because the copy-on-write iterator
                        // walks a snapshot; this also changes the caller's list.
                        cl.remove(entry);
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Returns an empty list, not null, when nothing survives the first pass.
            if (cl.isEmpty()) {
                return data;
            }

            Context context = ScanManager3.getInstance().getContext();
            // client may be null; it is only checked before using virus details as the summary.
            CloudClient client = CloudClient.create(context);

            for (CacheApi.CacheEntry ar : cl) {
                try {
                    ScanEntry entry = new ScanEntry();
                    Logger2.warn("================= from %d", ar.avEngineCloudResult);
                    entry.packageName = ar.packageName;
                    entry.level = ar.versionCode;
                    entry.description = ar.appVersion;
                    entry.title = PackageSignature.getSignatureSubject(context, ar.packageName);
                    entry.key = PackageSignature.getSignatureHash(context, ar.packageName);
                    // Summary comes from tclHash when present, otherwise from the package's virus
                    // description; it stays null if neither is available.
                    if (TextUtils.isEmpty(ar.tclHash)) {
                        VirusInfoProvider.VirusInfo virusInfo = VirusInfoProvider.find(context, ar.packageName);
                        if (client != null && virusInfo != null) {
                            entry.summary = virusInfo.description;
                        }
                    } else {
                        entry.summary = ar.tclHash;
                    }

                    // Fills the missing APK path on the cached entry itself; an uninstalled
                    // package throws here and the entry is skipped.
                    if (TextUtils.isEmpty(ar.publicSourceDir)) {
                        ar.publicSourceDir = context.getPackageManager().getPackageInfo(ar.packageName, PackageManager.GET_SIGNATURES).
                                applicationInfo.publicSourceDir;
                    }
                    // Size in bytes of the APK file; File.length gives 0 if the path does not
                    // exist.
                    entry.timestamp = new File(ar.publicSourceDir).length();
                    Logger2.warn("===ZL AppName : %s,PackageName : %s,Size %d,TCLHash %s.", ar.appName, ar.packageName, entry.timestamp, entry.summary);
                    RiskInfo info = new RiskInfo();
                    info.scanState = ar.scanState;
                    // AV engine results 0 and 1 map to source 1, all others to 0.
                    if (ar.avEngineCloudResult == 0 || ar.avEngineCloudResult == 1) {
                        info.source = 1;
                    } else {
                        info.source = 0;
                    }
                    // The -10000 default means no type was set, so both type and riskLevel are
                    // reported as -10000 and riskLevel is ignored.
                    if (ar.typeInt == -10000) {
                        info.riskLevel = -10000;
                        info.type = -10000;
                    } else {
                        info.riskLevel = ar.riskLevel;
                        info.type = ar.typeInt;
                    }
                    info.virusName = ar.virusName;
                    info.descriptionIds = (ArrayList<Integer>) DescriptionFormatter.parseIds(ar.descriptionIds);
                    entry.category = info;
                    entry.checked = true;
                    data.add(entry);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when params is empty or of the wrong type, or when the cleanup pass fails
            // outside its inner handler.
            return null;
        }
        return data;
    }
}
