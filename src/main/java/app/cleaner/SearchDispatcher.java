/*
 * Connects a TaskStatusListener to the singleton SearchSession according to its state. States -1
 * and 3 report onError. State 2 replays state 1, 100 percent progress and the stored results at
 * once. State 1 subscribes through a StatusAdapter. Any other state, including the initial 0, does
 * nothing.
 */
package app.cleaner;

import java.util.concurrent.atomic.AtomicBoolean;

public class SearchDispatcher {
    public static void dispatch(TaskStatusListener listener) {
        int state = SearchSession.instance.getState();
        if (state != -1 && state != 3) {
            if (state == 2) {
                listener.onStateChanged(1);
                listener.onProgress(100);
                listener.onListLoaded(SearchSession.instance.getResults());
            } else if (state == 1) {
                // A fresh flag per subscription makes the adapter send onStateChanged(1) once,
                // before its first progress or result event.
                AtomicBoolean stateSent = new AtomicBoolean(false);
                SearchSession.instance.addListener(new StatusAdapter(listener, stateSent));
            }
        } else {
            listener.onError("");
        }

    }
}
