package app.cleaner;

import java.util.HashMap;

/**
 * Click and page-exit events, in the same shape as the page events of EventTracker2.
 */
public class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void trackClick(String clickName, String pageName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", pageName);
        params.put("clk_name", clickName);
        EventTracker2.getInstance().trackEvent(params);
    }

    public void trackEvent(String eventName, String pageName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", pageName);
        params.put("action", eventName);
        EventTracker2.getInstance().trackEvent(params);
    }

    public void recordEvent(String pageName, String fromSource, String type, String action) {
        EventTracker2.getInstance().trackEvent(buildRecord(pageName, fromSource, type, action));
    }

    public void recordEvent(String pageName, String fromSource, String type, String action, long duration) {
        HashMap<String, Object> params = buildRecord(pageName, fromSource, type, action);
        params.put("duration", duration);
        EventTracker2.getInstance().trackEvent(params);
    }

    public HashMap<String, Object> buildRecord(String pageName, String fromSource, String type, String action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", pageName);
        params.put("from_source", fromSource);
        params.put("type", type);
        params.put("action", action);
        return params;
    }
}
