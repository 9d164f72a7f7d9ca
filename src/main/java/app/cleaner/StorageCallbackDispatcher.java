/*
 * A single shared dispatcher relays each ActionCallback event in a fixed order: first to the
 * delegate, if one is set, then to each listener in the order they were added. The delegate can be
 * swapped or cleared at any time, while listeners are only ever added.
 */
package app.cleaner;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards storage permission callbacks to an optional delegate and to all registered listeners.
 */
public class StorageCallbackDispatcher implements ActionCallback {


    public static String storageKeyName = "permissions_storage_key";

    public static StorageCallbackDispatcher INSTANCE = new StorageCallbackDispatcher();

    /**
     * Only one delegate is held at a time, so setDelegate replaces any earlier one and
     * clearDelegate drops it without touching the listeners.
     */
    public ActionCallback delegate = null;
    public List<ActionCallback> listeners = new ArrayList<>();

    public static StorageCallbackDispatcher getInstance(){
        return INSTANCE;
    }

    /**
     * Duplicates are not checked, so adding the same listener twice makes it receive every event
     * twice.
     */
    public void addListener(ActionCallback listener){
        listeners.add(listener);
    }

    public void setDelegate(ActionCallback delegate) {
        this.delegate = delegate;
    }

    public void clearDelegate() {
        this.delegate = null;
    }

    @Override
    public void onStart(Context context) {
        if (delegate != null)
            delegate.onStart(context);
        for (ActionCallback listener : listeners) {
            listener.onStart(null);
        }
    }

    @Override
    public void onStart() {
        if (delegate != null)
            delegate.onStart();
        for (ActionCallback listener : listeners) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        if (delegate != null)
            delegate.onStop();
        for (ActionCallback listener : listeners) {
            listener.onStop();
        }
    }

    @Override
    public void onMessage(String message) {
        if (null != delegate)
            delegate.onMessage(message);
        for (ActionCallback listener : listeners) {
            listener.onMessage(message);
        }
    }
}
