/*
 * Base analytics event holding a parameter map seeded with the event action name. Subclasses add
 * fields, and reportEvent hands the map to the SDK callback under a fixed event name, doing
 * nothing if no callback is set.
 */
package app.cleaner;

import android.util.Log;

import java.io.Serializable;
import java.util.HashMap;

public class BaseEvent implements Serializable {
    public static final String TAG = "";
    public static final boolean DEBUG = false;
    public HashMap<String, Object> params;

    public BaseEvent(String eventName) {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.put("vib_event_action", eventName);
    }

    /**
     * Subclass setters and debug logging dereference params, so call this only once the event is
     * finished.
     */
    public void clearParams() {
        this.params = null;
    }

    public void reportEvent() {
        if (AdSdkManager.getCallback() != null) {
            AdSdkManager.getCallback().onEvent("vib_event_name", this.params);
        }
    }

    public void logAndReport() {
        // DEBUG is a compile-time false, so in practice this just calls reportEvent.
        long startTime = DEBUG ? System.currentTimeMillis() : 0;
        if (DEBUG) {
            Log.d(TAG, "report logEvent eventName = vib_event_name ; bundle = " + this.params.toString());
        }

        reportEvent();
        if (DEBUG) {
            Log.d(TAG, "method report use timeMillis = " + (System.currentTimeMillis() - startTime));
        }
    }
}
