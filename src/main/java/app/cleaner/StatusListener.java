/*
 * Receives the state, per-item, error and progress events that EventDispatcher copies to every
 * registered listener.
 */
package app.cleaner;

public interface StatusListener {
    void onStateChanged(int state);

    void onItemStateChanged(int index, ScanInfo item);

    void onError(String msg);

    void onProgress(int percent);
}
