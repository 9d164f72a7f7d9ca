// Stand-in for Umeng remote config (com.umeng.cconfig): the listener told when new cloud values are fetched and when they are activated.
package com.umeng.cconfig.listener;

public interface OnConfigStatusChangedListener {
    /** New values were fetched; they take effect once UMRemoteConfig.activeFetchConfig() is called. */
    void onFetchComplete();

    /** Fetched values were activated and are now returned by getConfigValue. */
    void onActiveComplete();
}
