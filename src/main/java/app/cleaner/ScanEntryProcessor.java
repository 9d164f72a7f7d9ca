/*
 * Records a no-detection result for each scanned item. It claims the matching task from the map by
 * label, sends a ScanInfo with a null path and risk -10001, and caches a basic entry built by
 * CacheEntryFactory.buildCacheEntry.
 */
package app.cleaner;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class ScanEntryProcessor {
    public void processEntries(List<ScanItem> list, Map<String, ScanTask> map, EventSender sender, TimeProvider timeProvider, CacheOperations cache, boolean cloudFailed) {
        for (ScanItem next : list) {
            String str = next.label;
            // Removing the task means a later response handler for the same label finds none and
            // returns early.
            ScanTask task = map.remove(str);
            Context context = ScanManager3.getInstance().getContext();
            int i = -10000;
            String pathById = PathUtils.pathById(i);
            String resolveLabel = PathUtils.resolveLabel(context, pathById);
            // A missing task sends event 11 and returns from the whole method, so later items in
            // the list are not processed.
            if (task == null) {
                sender.send(11, null, "ScanEntry is null!");
                return;
            }
            sender.send(1, new ScanInfo(1, str, null, null, 0, task.packageName, pathById, -10001, resolveLabel), task);
            processSingle(context, cache, timeProvider, str, task, null, cloudFailed);
        }
    }

    public void processSingle(Context context, CacheOperations cache, TimeProvider timeProvider, String str, ScanTask task, String str2, boolean cloudFailed) {
        // With a null cache nothing is stored, although the ScanInfo has already been sent.
        if (cache != null) {
            cache.put(str, CacheEntryFactory.buildCacheEntry(context, timeProvider, task, str2, cloudFailed));
        }
    }
}
