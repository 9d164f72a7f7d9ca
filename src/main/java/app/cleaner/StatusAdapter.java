/*
 * Relays session events to a TaskStatusListener subscribed while a search runs. The shared flag
 * makes the first progress or result event emit onStateChanged(1) once, just before that event.
 * Errors pass straight through and leave the flag unset. State and item events fall to the base
 * class's no-ops.
 */
package app.cleaner;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StatusAdapter extends SearchSession.Listener {
    public final TaskStatusListener listener;
    public final AtomicBoolean stateSent;

    public StatusAdapter(final TaskStatusListener listener, final AtomicBoolean stateSent) {
        this.listener = listener;
        this.stateSent = stateSent;
    }

    @Override
    public void onError(final String msg) {
        this.listener.onError(msg);
    }

    @Override
    public void onProgress(final int percent) {
        if (!this.stateSent.get()) {
            this.stateSent.set(true);
            this.listener.onStateChanged(1);
        }
        this.listener.onProgress(percent);
    }

    @Override
    public void onListLoaded(final List<ScanInfo> results) {
        if (!this.stateSent.get()) {
            this.stateSent.set(true);
            this.listener.onStateChanged(1);
        }
        // Ignores its argument and sends the session's results list, which finish has already
        // filtered and merged.
        this.listener.onListLoaded(SearchSession.instance.getResults());
    }
}
