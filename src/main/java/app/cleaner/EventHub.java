/*
 * Process-wide singleton that owns the item and status listener lists and an EventDispatcher bound
 * to them. dispatchPending passes that dispatcher to SearchDispatcher, which either replays a
 * finished search or subscribes to a running one. The dispatcher then sends each event out to the
 * lists.
 */
package app.cleaner;

import java.util.ArrayList;

public class EventHub {
    public static volatile EventHub instance;
    public ArrayList<ItemsCallback> itemListeners = new ArrayList<>();
    public ArrayList<StatusListener> statusListeners = new ArrayList<>();
    /**
     * Field initializers run in order, so both lists exist before the dispatcher is given this
     * hub.
     */
    public TaskStatusListener dispatcher = new EventDispatcher(this);

    public static ArrayList getStatusListeners(EventHub hub) {
        return hub.statusListeners;
    }

    public static ArrayList getItemListeners(EventHub hub) {
        return hub.itemListeners;
    }

    /**
     * Double-checked locking: the volatile field lets a thread that skips the lock see a fully
     * built hub.
     */
    public static EventHub getInstance() {
        if (instance == null) {
            synchronized (EventHub.class) {
                if (instance == null) {
                    instance = new EventHub();
                }
            }
        }
        return instance;
    }

    public void dispatchPending() {
        SearchDispatcher.dispatch(this.dispatcher);
    }

    public void addItemListener(ItemsCallback listener) {
        this.itemListeners.add(listener);
    }
}
