package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class NotifyPrefs {
    public static  SharedPreferences prefs ;

    /**
     * One instance per named store, made on first use.
     */
    public static final Map<String, NotifyPrefs> instances = new HashMap<>();

    /**
     * The named store this instance reads and writes.
     */
    public final SharedPreferences store;

    public NotifyPrefs(SharedPreferences store) {
        this.store = store;
    }

    /**
     * The notification settings kept in the store of that name (e.g. "notify_common_scenes").
     */
    public static synchronized NotifyPrefs getInstance(String name) {
        NotifyPrefs instance = instances.get(name);
        if (instance == null) {
            instance = new NotifyPrefs(AppContextProvider.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
            instances.put(name, instance);
        }
        return instance;
    }

    /**
     * A notification switch; one never set is on.
     */
    public boolean getBoolean(String key) {
        return store.getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        store.edit().putBoolean(key, value).apply();
    }


    /**
     * Caches the first preferences instance; the context passed on later calls is ignored once
     * prefs is set.
     */
    public static SharedPreferences getPrefs(Context con) {
        if (prefs == null) {
            prefs = con.getSharedPreferences("ongoing_notify_sp", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static boolean getFlag(Context context,String key, boolean defaultValue) {
        // Returns defaultValue when the key is absent from the "ongoing_notify_sp" file.
        return getPrefs(context).getBoolean((key),defaultValue);
    }
}
