package app.cleaner;

import java.util.HashMap;

/**
 * Reports activation and ad events: named maps go to the stats sink directly, BaseEvents through
 * their own reporting (the ad SDK callback).
 */
public class EventReporter {

    public static void report(String eventName, HashMap<String, Object> params) {
        // The name and params go to EventSender2 unchanged.
        EventSender2.send(eventName, params);
    }

    public static void report(BaseEvent event) {
        // The event reports itself; no sink is chosen here.
        event.logAndReport();
    }
}
