package app.cleaner;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayDeque;

/**
 * Collects the BI events EventTracker builds. The build has no BI collector address, so events
 * are only kept, the latest MAX_PENDING of them, for as long as the process runs.
 */
public class BiEventDispatcher {
    public static final int MAX_PENDING = 100;

    /**
     * volatile so that getInstance, which takes no lock, sees the instance init published.
     */
    public static volatile BiEventDispatcher instance;

    public final String packageName;
    public final String deviceJson;
    public final JSONObject uidJson;
    public final ArrayDeque<JSONObject> pending = new ArrayDeque<>();

    public BiEventDispatcher(String packageName, String deviceJson, JSONObject uidJson) {
        this.packageName = packageName;
        this.deviceJson = deviceJson;
        this.uidJson = uidJson;
    }

    /**
     * Every call builds a new instance, so events kept by an earlier one are no longer reached
     * through getInstance.
     */
    public static synchronized void init(Context context, String packageName, String deviceJson, JSONObject uidJson) {
        instance = new BiEventDispatcher(packageName, deviceJson, uidJson);
    }

    /**
     * Throws until init has run; EventTracker calls it only after a successful init.
     */
    public static BiEventDispatcher getInstance() {
        if (instance == null) {
            throw new IllegalStateException("BiEventDispatcher.init was not called");
        }
        return instance;
    }

    public synchronized void dispatch(JSONObject event) {
        // At the cap the oldest event goes before the new one is added, so at most MAX_PENDING
        // (100) are kept.
        if (pending.size() >= MAX_PENDING) {
            pending.pollFirst();
        }
        pending.addLast(event);
        Logger2.debug("BI event kept (no collector): %s", event);
    }
}
