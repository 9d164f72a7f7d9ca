/*
 * Exposes the notification settings kept as a JSON string under the "notify_conf" key of the
 * active config. Each getter reads that string again and pulls one field from it, falling back to
 * its default when the field or the whole entry is missing. The constructor registers the object
 * as its own callback, and the completion hook does nothing.
 */
package app.cleaner;

public class NotificationConfig extends BaseConfig implements SimpleCallback {
    public static NotificationConfig instance = null;

    public static NotificationConfig getInstance() {
        if (instance == null) {
            synchronized (NotificationConfig.class) {
                if (instance == null) {
                    instance = new NotificationConfig();
                }
            }
        }
        return instance;
    }

    public NotificationConfig() {
        super("notificationconf");
        register(this);
    }

    @Override
    public void registerKeys() {
        this.keys.add("notify_conf");
    }

    public final String getConfigJson() {
        // The "{}" fallback is an empty JSON object, so every getter below returns its own
        // default.
        return ConfigRegistry.getActiveConfig().getString("notify_conf", "{}");
    }

    public long getNotificationInterval() {
        // The stored value is in minutes and is turned into milliseconds, for example the default
        // 10 gives 10 * 60 * 1000 = 600000.
        return ConfigReader.readLong(getConfigJson(), "key_notification_interval", 10L) * 60 * 1000;
    }

    public int getShowMaxTime() {
        return ConfigReader.readInt(getConfigJson(), "key_notification_show_max_time", 22);
    }

    public int getShowMinTime() {
        return ConfigReader.readInt(getConfigJson(), "key_notification_show_min_time", 8);
    }

    public boolean isNotificationEnabled() {
        return ConfigReader.readBoolean(getConfigJson(), "key_notification_enable", true);
    }

    @Override
    public void onCompleted() {}
}
