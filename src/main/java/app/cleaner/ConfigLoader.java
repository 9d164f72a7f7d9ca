package app.cleaner;

import android.content.Context;

/**
 * Creates the remote config provider named by its class name, initialises it and makes it the
 * active config.
 */
public class ConfigLoader {

    /** The provider the app uses: Umeng remote config through CloudConfigDelegate. */
    public static String getKey() {
        return CloudConfigDelegate.class.getName();
    }

    /**
     * Leaves the active config unset when the provider class can't be created.
     */
    public static synchronized void load(Context context, String providerClass) {
        // The first config that loads stays for the process; later calls return even when they
        // name another class.
        if (ConfigRegistry.activeConfig != null) {
            return;
        }
        try {
            // The class needs a no-argument constructor and must implement AppConfig; otherwise
            // the exception is caught below.
            AppConfig config = (AppConfig) Class.forName(providerClass).getDeclaredConstructor().newInstance();
            config.init(context, new EmptyPlaceholder());
            // Set only after init returns, so a failing init leaves the config unset and a later
            // call tries again.
            ConfigRegistry.setActiveConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
