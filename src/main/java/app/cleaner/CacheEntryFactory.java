/*
 * Builds cache entries from scan tasks and cloud responses, reports each verdict through an
 * EventSender, and stores the entries in a CacheOperations cache and in a list the caller
 * supplies. Each response handler removes the pending ScanTask for the response key from the
 * shared map, so a key is handled at most once. A handler that finds no task returns without
 * sending anything. Handlers send a ScanInfo first, and only when the response carries virusInfo
 * do they pass the verdict to dispatchEntry, which builds the entry, puts it under the key and
 * appends it to the list. checkExpiry reads an expiry block from JSON and sets the task's
 * interval, and while the block is active it sends the result itself and returns true.
 */
package app.cleaner;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class CacheEntryFactory {
    /**
     * Builds an entry with from 1, scan state 0 and no virus details. The riskLevel is -10001, the
     * same value the handlers send when there is no path. The tclCloudResult is -1 when
     * cloudFailed is true and 2 otherwise.
     */
    public static CacheApi.CacheEntry buildCacheEntry(Context context, TimeProvider timeProvider, ScanTask task, String str, boolean cloudFailed) {
        CacheApi.CacheEntry entry = new CacheApi.CacheEntry();
        entry.appVersion = task.virusName;
        entry.versionCode = task.level;
        entry.packageName = task.title;
        // The cache key is the same string as packageName, which here holds task.title.
        entry.cacheKey = entry.packageName;
        entry.appName = task.packageName;
        // ttl is filled with the provider's current time in milliseconds, written as a decimal
        // string.
        entry.ttl = String.valueOf(timeProvider.getTimeMillis());
        entry.from = 1;
        entry.scanState = 0;
        entry.tclCloudResult = cloudFailed ? -1 : 2;
        entry.avEngineCloudResult = 0;
        // cloudCacheTime carries the task's intervalMillis, which checkExpiry may already have set
        // from the expiry JSON.
        entry.cloudCacheTime = String.valueOf(task.intervalMillis);
        entry.riskLevel = -10001;
        return entry;
    }

    /**
     * Copies the same task fields as buildCacheEntry but with from 2 and the caller's verdict
     * fields; avEngineCloudResult is always 2 here.
     */
    public static CacheApi.CacheEntry buildEntryWithPath(TimeProvider timeProvider, ScanTask task, String virusName, String description, String type, int riskLevel, String tclHash, String suggest, int cloudResult) {
        CacheApi.CacheEntry entry = new CacheApi.CacheEntry();
        entry.appVersion = task.virusName;
        entry.versionCode = task.level;
        entry.packageName = task.title;
        entry.cacheKey = entry.packageName;
        entry.appName = task.packageName;
        entry.ttl = String.valueOf(timeProvider.getTimeMillis());
        entry.from = 2;
        // A null or empty virusName gives scan state 0, and any other value gives 1.
        if (TextUtils.isEmpty(virusName)) {
            entry.scanState = 0;
        } else {
            entry.scanState = 1;
        }
        entry.virusName = virusName;
        entry.virusDescription = description;
        entry.type = type;
        entry.riskLevel = riskLevel;
        entry.tclHash = tclHash;
        entry.suggest = suggest;
        entry.tclCloudResult = cloudResult;
        entry.avEngineCloudResult = 2;
        entry.cloudCacheTime = String.valueOf(task.intervalMillis);
        Logger2.warn("=== CacheEntry %s", entry);
        return entry;
    }

    /**
     * Does nothing when cache is null, so the entry is then neither built, stored nor added to
     * list. Otherwise the same entry object goes into the cache under key and into list.
     */
    public static void dispatchEntry(CacheOperations cache, TimeProvider timeProvider, List<CacheApi.CacheEntry> list, String key, ScanTask task, String virusName, String description, String type, int riskLevel, String tclHash, String suggest, int cloudResult) {
        if (cache != null) {
            CacheApi.CacheEntry buildEntryWithPath = buildEntryWithPath(timeProvider, task, virusName, description, type, riskLevel, tclHash, suggest, cloudResult);
            Logger2.error("CacheEntry --%s", buildEntryWithPath.toString());
            cache.put(key, buildEntryWithPath);
            list.add(buildEntryWithPath);
        }
    }

    /**
     * Handles a response that carries a path. It sends a ScanInfo with risk 0 and normalized and
     * labelled paths, then stores an entry with cloudResult 1. Because the path is passed as
     * virusName, a non-empty path gives scan state 1.
     */
    public static void handleCacheOne(Context context, CacheOperations cache, TimeProvider timeProvider, EventSender sender, ScanTask scanTask, Map<String, ScanTask> map, List<CacheApi.CacheEntry> list, CloudHttp response) {
        String key = response.key;
        // Using remove rather than get claims the task, so a second response with the same key
        // finds null and returns early.
        ScanTask task = map.remove(key);
        if (task == null) {
            return;
        }
        String path = response.path;
        String descriptionIds = response.descriptionIds;
        String normalizePath = PathUtils.normalizePath(path);
        String resolveString = resolveString(context, descriptionIds);
        String resolveLabel = PathUtils.resolveLabel(context, normalizePath);
        // The ScanInfo is sent before any entry is cached, and it is sent even when virusInfo is
        // null.
        sender.send(1, new ScanInfo(1, key, path, resolveString, 1, task.packageName, normalizePath, 0, resolveLabel), task);
        if (!(response == null || response.virusInfo == null)) {
            dispatchEntry(cache, timeProvider, list, key, task, path, resolveString, normalizePath, 0, response.virusInfo.suggest, resolveLabel, 1);
        }
    }

    /**
     * Same flow as handleCacheOne except for the risk value, which is 2 in both the ScanInfo and
     * the stored entry.
     */
    public static void handleCacheTwo(Context context, CacheOperations cache, TimeProvider timeProvider, EventSender sender, ScanTask scanTask, Map<String, ScanTask> map, List<CacheApi.CacheEntry> list, CloudHttp response) {
        String key = response.key;
        ScanTask task = map.remove(key);
        if (task == null) {
            return;
        }
        String path = response.path;
        String resolveString = resolveString(context, response.descriptionIds);
        String normalizePath = PathUtils.normalizePath(path);
        String resolveLabel = PathUtils.resolveLabel(context, normalizePath);
        sender.send(1, new ScanInfo(1, key, path, resolveString, 1, task.packageName, normalizePath, 2, resolveLabel), task);
        if (!(response == null || response.virusInfo == null)) {
            dispatchEntry(cache, timeProvider, list, key, task, path, resolveString, normalizePath, 2, response.virusInfo.suggest, resolveLabel, 1);
        }
    }

    /**
     * Handles a response as no detection. The path comes from id -10000, and the ScanInfo carries
     * a null path and description with risk -10001. The stored entry uses cloudResult 0 and the
     * raw descriptionIds instead of resolved text.
     */
    public static void handleCacheThree(Context context, CacheOperations cache, TimeProvider timeProvider, EventSender sender, ScanTask scanTask, Map<String, ScanTask> map, List<CacheApi.CacheEntry> list, CloudHttp response) {
        String key = response.key;
        ScanTask task = map.remove(key);
        if (task == null) {
            return;
        }
        int i = -10000;
        String pathById = PathUtils.pathById(i);
        String resolveLabel = PathUtils.resolveLabel(context, pathById);
        sender.send(1, new ScanInfo(1, key, null, null, 0, task.packageName, pathById, -10001, resolveLabel), task);
        if (!(response == null || response.virusInfo == null)) {
            dispatchEntry(cache, timeProvider, list, key, task, response.path, response.descriptionIds, pathById, -10001, response.virusInfo.suggest, resolveLabel, 0);
        }
    }

    /**
     * Both resolvers delegate to DescriptionFormatter: this one takes a list of ids, and
     * resolveString takes an id string.
     */
    public static String resolveIds(Context context, List<Integer> list) {
        return DescriptionFormatter.joinDescriptions(context, list);
    }

    public static String resolveString(Context context, String str) {
        return DescriptionFormatter.formatDescriptions(context, str);
    }

    /**
     * True only for a non-null list holding exactly one task whose priority is 288; a null or
     * empty list gives false.
     */
    public static boolean isSingleEntry(List<ScanTask> list) {
        return list != null && list.size() == 1 && list.get(0).priority == 288;
    }

    /**
     * Returns false and leaves the task in the map when expiryJson is empty, parses to null, has
     * no block, or the block has expired. In the last two cases it still sets task.intervalMillis
     * to the ttl. Otherwise it sets the remaining time, acts on block.action, removes the task and
     * returns true.
     */
    public static boolean checkExpiry(Context context, EventSender sender, CacheOperations cache, TimeProvider timeProvider, ScanTask scanTask, Map<String, ScanTask> map, List<CacheApi.CacheEntry> list, CloudHttp response) {
        String expiryJson = response.expiryJson;
        String key = response.key;
        // This uses get, not remove, so the task stays in the map on every path that returns
        // false.
        ScanTask task = map.get(key);
        if (TextUtils.isEmpty(expiryJson)) {
            return false;
        }
        ExpiryInfo expiryInfo = JsonUtil.fromJson(expiryJson, ExpiryInfo.class);
        if (expiryInfo == null) {
            return false;
        }
        // Seconds become milliseconds, so a ttlSeconds of 3600 gives 3,600,000.
        long ttlMillis = expiryInfo.ttlSeconds * 1000L;
        ExpiryBlock block = expiryInfo.block;
        if (block == null) {
            task.intervalMillis = ttlMillis;
            return false;
        }
        java.util.concurrent.TimeUnit unit = block.unit;
        // The value 1000 * durationSeconds is passed as the start argument to isExpired and
        // remainingTime.
        long durationMillis = 1000L * block.durationSeconds;
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with now at 10,000,000 ms, start at 9,000,000 ms and ttl 3,600,000 ms, the
        // elapsed time is 1,000,000 ms. That is not above the ttl, so the block is active and the
        // interval becomes 2,600,000 ms.
        boolean isExpired = isExpired(currentTimeMillis, durationMillis, ttlMillis);
        int i = -10000;
        if (isExpired) {
            task.intervalMillis = ttlMillis;
            return false;
        }
        task.intervalMillis = remainingTime(currentTimeMillis, durationMillis, ttlMillis);
        ActionInfo actionInfo = block.action;
        // Actions 0 and 2 send the same no-detection ScanInfo and entry as handleCacheThree.
        // Action 1 uses the block's own path, descriptions and path id with risk 0. Any other
        // action sends nothing but still removes the task and returns true.
        if (actionInfo.action == 0) {
            String pathById = PathUtils.pathById(i);
            String resolveLabel = PathUtils.resolveLabel(context, pathById);
            sender.send(1, new ScanInfo(1, key, null, null, 0, task.packageName, pathById, -10001, resolveLabel), task);
            if (!(response == null || response.virusInfo == null)) {
                dispatchEntry(cache, timeProvider, list, key, task, response.path, response.descriptionIds, pathById, -10001, response.virusInfo.suggest, resolveLabel, 0);
            }
        } else if (actionInfo.action == 1) {
            String path = actionInfo.path;
            String resolveString = resolveString(context, actionInfo.descriptionIds);
            String pathById = PathUtils.pathById(actionInfo.pathId);
            String resolveLabel = PathUtils.resolveLabel(context, pathById);
            sender.send(1, new ScanInfo(1, key, path, resolveString, 1, task.packageName, pathById, 0, resolveLabel), task);
            if (!(response == null || response.virusInfo == null)) {
                dispatchEntry(cache, timeProvider, list, key, task, response.path, resolveString, pathById, 0, response.virusInfo.suggest, resolveLabel, 1);
            }
        } else if (actionInfo.action == 2) {
            Logger2.error("Fuck this condition！！！！");
            String pathById = PathUtils.pathById(i);
            String resolveLabel = PathUtils.resolveLabel(context, pathById);
            sender.send(1, new ScanInfo(1, key, null, null, 0, task.packageName, pathById, -10001, resolveLabel), task);
            if (!(response == null || response.virusInfo == null)) {
                dispatchEntry(cache, timeProvider, list, key, task, response.path, response.descriptionIds, pathById, -10001, response.virusInfo.suggest, resolveLabel, 0);
            }
        }
        // Removing the key marks the task as handled, so a later handler for the same key finds no
        // task and returns.
        if (map.containsKey(key)) {
            map.remove(key);
        }
        return true;
    }

    /**
     * The comparison is strict, so an elapsed time equal to the ttl still counts as active.
     */
    public static boolean isExpired(long now, long start, long ttl) {
        return now - start > ttl;
    }

    /**
     * The result is positive while the block is active. For example, ttl 5000, now 12000 and start
     * 10000 give 3000.
     */
    public static long remainingTime(long now, long start, long ttl) {
        return ttl - (now - start);
    }
}
