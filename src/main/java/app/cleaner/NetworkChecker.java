/*
 * Reports whether the device has a connected active network, treating a missing
 * ConnectivityManager or no active network as disconnected.
 */
package app.cleaner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class NetworkChecker {

    /**
     * Copy-on-write storage lets the set be iterated while other threads add or remove entries.
     */
    public static final Set<Object> connectivityListeners = new CopyOnWriteArraySet<>();

    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager systemService = (ConnectivityManager) AppContext3
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (systemService == null) {
            return null;
        }

        return systemService.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
