/*
 * Receives scan progress: overall state changes, per-item state, a progress value, the loaded item
 * list and error messages.
 */
package app.cleaner;

import java.util.List;

public interface TaskStatusListener {

    void onStateChanged(int state);

    void onItemStateChanged(int itemState, ScanInfo status);

    void onProgress(int progress);

    void onListLoaded(List<ScanInfo> item);

    void onError(String errorMsg);
}
