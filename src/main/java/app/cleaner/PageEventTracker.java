package app.cleaner;

import java.util.HashMap;

/**
 * Page events (pv_show, pv_leave, pv_destroy, clicks): each map goes to the stats sink as a
 * "page_event".
 */
public class PageEventTracker {
    /**
     * The class holds no state; the single instance only gives callers something to call on.
     */
    public static final PageEventTracker INSTANCE = new PageEventTracker();

    public static PageEventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(HashMap<String, Object> params) {
        EventSender2.send("page_event", params);
    }
}
