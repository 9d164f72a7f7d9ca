/*
 * Bridges a ScanCallback to a SchedulerContext. It keeps the flag, entry list, cache map and
 * pending list given at construction and passes them on when the request finishes.
 */
package app.cleaner;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ListRequestCallback implements ScanCallback {
    public final SchedulerContext requestHandler;
    public final ScanFlag listener;
    public final List entries;
    public final ConcurrentHashMap cacheMap;
    public final List pending;

    public ListRequestCallback(SchedulerContext handler, ScanFlag flag, List list, ConcurrentHashMap concurrentHashMap, List list2) {
        requestHandler = handler;
        listener = flag;
        entries = list;
        cacheMap = concurrentHashMap;
        pending = list2;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result object must be a List, or the cast throws ClassCastException.
        requestHandler.handleResponse(listener, (List) obj, entries, cacheMap);
    }

    @Override
    public void onError(int i, String str) {
        Logger2.error("request fail");
        // Only the failure path receives the pending list; the error code and message are not
        // passed on.
        requestHandler.handleFailure(listener, pending, entries, cacheMap);
    }
}
