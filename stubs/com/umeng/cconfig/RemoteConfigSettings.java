// Stand-in for Umeng remote config (com.umeng.cconfig): the settings UMRemoteConfig.setConfigSettings takes, made with its Builder.
package com.umeng.cconfig;

public class RemoteConfigSettings {
    /** Whether fetched values are activated without a call to activeFetchConfig. */
    private final boolean autoUpdateModeEnabled;

    private RemoteConfigSettings(Builder builder) {
        this.autoUpdateModeEnabled = builder.autoUpdateModeEnabled;
    }

    public static class Builder {
        private boolean autoUpdateModeEnabled;

        public Builder setAutoUpdateModeEnabled(boolean enabled) {
            this.autoUpdateModeEnabled = enabled;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(this);
        }
    }
}
