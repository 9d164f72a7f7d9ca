package app.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Registered by ScanManager3 for CONNECTIVITY_CHANGE: once a network is connected again, the apps
 * whose cloud lookup failed (failed queue) go back on the scan queue to be asked again.
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents and other actions are ignored. The broadcast also fires on disconnect.
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // Only a connected state requeues, so failed lookups wait for the next change otherwise.
        if (!NetworkChecker.isNetworkConnected()) {
            return;
        }
        ScanManager3 manager = ScanManager3.getInstance();
        // drainTo moves all entries at once and returns how many moved, zero if none failed.
        int count = manager.failedQueue.drainTo(manager.scanQueue);
        Logger2.debug("network back, %d lookups queued again", count);
    }
}
