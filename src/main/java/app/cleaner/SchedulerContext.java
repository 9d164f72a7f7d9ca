package app.cleaner;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends each batch of apps from PacketDispatcher to the cloud lookup and turns the reply into
 * scan events (EventSender type 1 per app, type 10 to report) and cache entries. When the lookup
 * fails the apps are reported as unknown and kept in ScanManager3's failed queue, which
 * NetworkReceiver sends again once the network is back.
 */
public class SchedulerContext implements ItemListener {
    public final Context context;
    public final CacheOperations cache;
    public final EventSender sender;
    public final TimeProvider clock;
    public final ScanEntryProcessor processor = new ScanEntryProcessor();

    public SchedulerContext(Context context, CacheOperations cache, EventSender sender, TimeProvider clock) {
        // Only the application context is kept, so no activity is held while lookups run.
        this.context = context.getApplicationContext();
        this.cache = cache;
        this.sender = sender;
        this.clock = clock;
    }

    @Override
    public void onItemLoaded(ScanTask task) {
        onItemsLoaded(Collections.singletonList(task));
    }

    @Override
    public void onItemsLoaded(List<ScanTask> tasks) {
        ConcurrentHashMap<String, ScanTask> map = new ConcurrentHashMap<>();
        List<ScanItem> pending = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        Map<String, String> signers = new HashMap<>();
        for (int i = 0; i < tasks.size(); i++) {
            ScanTask task = tasks.get(i);
            // Tasks without a package name are skipped; if all are skipped, nothing is sent and no
            // flag is registered.
            if (task == null || task.title == null) {
                continue;
            }
            // Keyed by package name, so a duplicate in the batch replaces the earlier task in the
            // map, though both stay in pending and keys.
            map.put(task.title, task);
            // Both indices are the task's place in the incoming list, skipped entries included;
            // [a, null, b] gives 0 and 2.
            pending.add(new ScanItem(task.title, i, i));
            keys.add(task.title);
            String signer = PackageSignature.getSignatureHash(context, task.title);
            // Apps whose signature hash can't be read are sent without one.
            if (signer != null) {
                signers.put(task.title, signer);
            }
        }
        if (map.isEmpty()) {
            return;
        }
        ScanFlag flag = new ScanFlag();
        flag.enabled = true;
        // Registered with PacketDispatcher while the request runs; finish() removes it on both
        // success and failure.
        PacketDispatcher.listeners.add(flag);
        ListRequestCallback callback = new ListRequestCallback(this, flag, new CopyOnWriteArrayList<CacheApi.CacheEntry>(), map, pending);
        try {
            ScanManager.getInstance().scanWithParams(context.getPackageName(), keys, signers, callback);
        } catch (RuntimeException e) {
            // No lookup address could be read: the batch fails like an unanswered request.
            callback.onError(-1, String.valueOf(e));
        }
    }

    public void handleResponse(ScanFlag flag, List response, List entries, ConcurrentHashMap map) {
        List<CacheApi.CacheEntry> cacheEntries = (List<CacheApi.CacheEntry>) entries;
        Map<String, ScanTask> tasks = (Map<String, ScanTask>) map;
        for (Object item : response) {
            CloudHttp answer = (CloudHttp) item;
            // Answers without a key, or for packages not asked for, are ignored.
            if (answer == null || answer.key == null || !tasks.containsKey(answer.key)) {
                continue;
            }
            // When checkExpiry returns true, the verdict branches are skipped for this answer.
            if (CacheEntryFactory.checkExpiry(context, sender, cache, clock, null, tasks, cacheEntries, answer)) {
                continue;
            }
            ScanTask task = tasks.get(answer.key);
            if (answer.verdict == CloudHttp.VERDICT_RISK) {
                CacheEntryFactory.handleCacheOne(context, cache, clock, sender, task, tasks, cacheEntries, answer);
            } else if (answer.verdict == CloudHttp.VERDICT_HIGH_RISK) {
                CacheEntryFactory.handleCacheTwo(context, cache, clock, sender, task, tasks, cacheEntries, answer);
            } else {
                CacheEntryFactory.handleCacheThree(context, cache, clock, sender, task, tasks, cacheEntries, answer);
            }
        }
        // Apps the reply left out stay unknown.
        processor.processEntries(openItems(tasks), tasks, sender, clock, cache, false);
        // Type 10 gets its own copy of the collected entries, so later changes to the working list
        // do not reach it.
        sender.send(10, null, new CopyOnWriteArrayList<>(cacheEntries));
        finish(flag);
    }

    public void handleFailure(ScanFlag flag, List pending, List entries, ConcurrentHashMap map) {
        Map<String, ScanTask> tasks = (Map<String, ScanTask>) map;
        List<ScanItem> open = new ArrayList<>();
        for (Object item : pending) {
            ScanItem scanItem = (ScanItem) item;
            ScanTask task = tasks.get(scanItem.label);
            if (task != null) {
                open.add(scanItem);
                // Kept for NetworkReceiver to send again once the network is back.
                ScanManager3.getInstance().failedQueue.put(task);
            }
        }
        processor.processEntries(open, tasks, sender, clock, cache, true);
        finish(flag);
    }

    public final List<ScanItem> openItems(Map<String, ScanTask> tasks) {
        List<ScanItem> open = new ArrayList<>();
        // These indices follow the map's iteration order, not the positions in the original batch.
        int index = 0;
        for (String key : tasks.keySet()) {
            open.add(new ScanItem(key, index, index));
            index++;
        }
        return open;
    }

    public final void finish(ScanFlag flag) {
        // Cleared before removal, so anything still holding the flag sees the request as over.
        flag.enabled = false;
        PacketDispatcher.listeners.remove(flag);
    }
}
