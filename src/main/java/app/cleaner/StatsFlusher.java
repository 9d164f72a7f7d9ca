package app.cleaner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the stats events sent before sending was allowed (EventSender2 not started or no user
 * consent yet) and hands them to EventSender2 once it may send.
 */
public final class StatsFlusher {
    public static final StatsFlusher INSTANCE = new StatsFlusher();

    public final List<Object[]> pending = new ArrayList<>();

    public synchronized void enqueue(String name, HashMap<String, Object> params) {
        // The map is copied, so later changes by the caller leave the queued event as it was; null
        // params become an empty map.
        pending.add(new Object[]{name, params == null ? new HashMap<String, Object>() : new HashMap<>(params)});
    }

    /** Delivers the queued events in order when sending is allowed; otherwise keeps them. */
    @SuppressWarnings("unchecked")
    public void flush() {
        if (!EventSender2.canSend()) {
            return;
        }
        List<Object[]> events;
        // Copy and clear under the lock and deliver outside it, so enqueue never waits on sending;
        // events added meanwhile wait for the next flush.
        synchronized (this) {
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] event : events) {
            EventSender2.deliver((String) event[0], (HashMap<String, Object>) event[1]);
        }
    }
}
