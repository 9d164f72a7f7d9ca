package app.cleaner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One group of remote config keys. Every instance registers with ConfigRegistry; when the remote
 * config is refreshed, reload() reads the group's keys again and the status listener tells the
 * registered callbacks when any of their values changed.
 */
public abstract class BaseConfig {
    public final String name;
    /** The keys of this group, filled by registerKeys(). */
    public final ArrayList<String> keys = new ArrayList<>();
    /** The values last read for the keys. */
    public final Map<String, String> values = new HashMap<>();
    public final List<SimpleCallback> callbacks = new CopyOnWriteArrayList<>();
    public final StatusListener statusListener = new StatusListener();
    public volatile boolean changed;

    public BaseConfig(String name) {
        this.name = name;
        // Runs inside the super constructor, before subclass field initialisers, so registerKeys
        // must not rely on subclass fields.
        registerKeys();
        // Locked on ConfigRegistry.class, so registrations from several threads don't interleave
        // on the listener list.
        synchronized (ConfigRegistry.class) {
            ConfigRegistry.getListeners().add(this);
        }
    }

    public abstract void registerKeys();

    public void register(SimpleCallback callback) {
        // A callback is kept only once, however often it registers.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** Reads the group's keys from the active config; notes whether any value differs. */
    public synchronized void reload() {
        AppConfig config = ConfigRegistry.getActiveConfig();
        if (config == null) {
            return;
        }
        for (String key : keys) {
            // On the first reload old is null, so every key marks the group changed, even when its
            // value is "".
            String value = config.getString(key, "");
            String old = values.put(key, value);
            if (!Objects.equals(old, value)) {
                changed = true;
            }
        }
    }

    public StatusListener getStatusListener() {
        return statusListener;
    }

    public class StatusListener {
        /** Tells the callbacks once after a reload that changed a value. */
        public void notifyStatus() {
            // changed is cleared before the callbacks run, so a reload during a callback can mark
            // it again.
            if (!changed) {
                return;
            }
            changed = false;
            for (SimpleCallback callback : callbacks) {
                callback.onCompleted();
            }
        }
    }
}
