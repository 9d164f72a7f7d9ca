/*
 * Implements AppConfig on top of the remote config library. Each typed getter fetches the raw
 * string for a key and parses it, returning the caller's default when the value is empty or fails
 * to parse. init() installs auto-update settings, default values from CloudConfigIds and a
 * ConfigStatusListener bound to this delegate. refreshConfigs() reloads every registered
 * BaseConfig on a single background thread and then clears the running flag.
 */
package app.cleaner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class CloudConfigDelegate implements AppConfig {

    /**
     * A single thread runs refresh jobs one after another, so two refreshes never reload listeners
     * at the same time.
     */
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Starts false and is set back to false at the end of each refresh job.
     */
    public AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Static accessors let code that holds a delegate read its running flag or start a refresh.
     */
    public static AtomicBoolean getRunning(CloudConfigDelegate delegate) {
        return delegate.running;
    }

    public static void triggerRefresh(CloudConfigDelegate delegate) {
        delegate.refreshConfigs();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultBool) {
        String value = UMRemoteConfig.getInstance().getConfigValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                // Boolean.parseBoolean accepts "true" in any letter case and maps every other
                // non-empty string, such as "1" or "yes", to false rather than to the default.
                return Boolean.parseBoolean(value);
            } catch (Exception e) {
                return defaultBool;
            }
        } else {
            return defaultBool;
        }
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        String value = UMRemoteConfig.getInstance().getConfigValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Float.parseFloat(value);
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    @Override
    public int getInt(String key, int defaultInt) {
        String value = UMRemoteConfig.getInstance().getConfigValue(key);
        if (DebugFlags.isDebug()) {
            Log.d("UMCloudConfigDelegate", "zhenshi: key : " + key + " ： " + value);
        }

        if (!TextUtils.isEmpty(value)) {
            try {
                // A value like "12.5" or "abc" throws NumberFormatException and yields defaultInt.
                return Integer.parseInt(value);
            } catch (Exception e) {
                return defaultInt;
            }
        } else {
            return defaultInt;
        }
    }

    @Override
    public long getLong(String key, long defaultLong) {
        String value = UMRemoteConfig.getInstance().getConfigValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (Exception e) {
                return defaultLong;
            }
        } else {
            return defaultLong;
        }
    }

    @Override
    public String getString(String key, String defaultStr) {
        try {
            // A null default is turned into "" first, so this getter never returns null.
            if (defaultStr == null) {
                defaultStr = "";
            }
            String value = UMRemoteConfig.getInstance().getConfigValue(key);
            return TextUtils.isEmpty(value) ? defaultStr : value;
        } catch (Exception ignored) {
            return defaultStr;
        }
    }

    @Override
    public void init(Context context, EmptyPlaceholder params) {
        // isEnabled() returns true here, so setup always runs unless a subclass overrides it.
        if (!isEnabled()) return;

        UMRemoteConfig.getInstance().setConfigSettings(
                new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(true).build()
        );

        UMRemoteConfig.getInstance().setDefaults(CloudConfigIds.cloud_config_parms);

        UMRemoteConfig.getInstance().setOnNewConfigfecthed(new ConfigStatusListener(this));
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        String value = UMRemoteConfig.getInstance().getConfigValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Double.parseDouble(value);
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public final void refreshConfigs() {
        executor.submit(() -> {
            // Each listener reloads and then notifies its status listener; an exception from one
            // is printed and the loop moves on to the next.
            for (BaseConfig listener : ConfigRegistry.getListeners()) {
                try {
                    listener.reload();
                    listener.getStatusListener().notifyStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reset only after every listener has been processed, so a caller that checks the flag
            // sees false once the whole pass is done.
            running.set(false);
            // Returning null makes the lambda a Callable, so submit() wraps it in a Future that is
            // not kept.
            return null;
        });
    }

    public boolean isEnabled() {
        return true;
    }
}
