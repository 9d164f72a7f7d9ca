package app.cleaner;

import java.util.HashMap;

/**
 * Click and page-exit events, in the same shape as the page events of PageEventTracker.
 */
public class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void trackClick(String clickName, String pageName) {
        HashMap<String, Object> params = new HashMap<>();
        // "name" holds the page, not the click; the click goes under clk_name.
        params.put("name", pageName);
        params.put("clk_name", clickName);
        PageEventTracker.getInstance().trackEvent(params);
    }

    public void trackEvent(String eventName, String pageName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", pageName);
        // The event name goes under "action", the same key recordEvent uses.
        params.put("action", eventName);
        PageEventTracker.getInstance().trackEvent(params);
    }

    public void recordEvent(String pageName, String fromSource, String type, String action) {
        PageEventTracker.getInstance().trackEvent(buildRecord(pageName, fromSource, type, action));
    }

    public void recordEvent(String pageName, String fromSource, String type, String action, long duration) {
        HashMap<String, Object> params = buildRecord(pageName, fromSource, type, action);
        // Sent as given; the unit of duration is the caller's.
        params.put("duration", duration);
        PageEventTracker.getInstance().trackEvent(params);
    }

    /**
     * Values go in as given; HashMap keeps a null value as a null entry rather than leaving the
     * key out.
     */
    public HashMap<String, Object> buildRecord(String pageName, String fromSource, String type, String action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", pageName);
        params.put("from_source", fromSource);
        params.put("type", type);
        params.put("action", action);
        return params;
    }
}
