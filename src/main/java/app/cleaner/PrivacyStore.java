package app.cleaner;

import com.tencent.mmkv.MMKV;

/**
 * Launch and consent bookkeeping per app key, in the MMKV store "privacy_store": launch and init
 * counts with their last times, the first init time, and the version and day the user agreed.
 */
public class PrivacyStore {
    /**
     * volatile makes the double-checked locking below publish a fully built instance to other
     * threads.
     */
    public static volatile PrivacyStore instance;

    /**
     * MULTI_PROCESS_MODE lets every process of the app share these counts.
     */
    public final MMKV store = MMKV.mmkvWithID("privacy_store", MMKV.MULTI_PROCESS_MODE);

    public static PrivacyStore getInstance() {
        if (instance == null) {
            synchronized (PrivacyStore.class) {
                if (instance == null) {
                    instance = new PrivacyStore();
                }
            }
        }
        return instance;
    }

    /** One launch with consent; installDay tells whether it falls on the install day. */
    public void recordLaunch(String key, boolean installDay) {
        // A missing count reads as 0, so the first launch stores 1. Key "main" is stored as
        // launch_count_main.
        store.encode("launch_count_" + key, store.decodeInt("launch_count_" + key, 0) + 1);
        store.encode("last_launch_time_" + key, System.currentTimeMillis());
        store.encode("launch_on_install_day_" + key, installDay);
    }

    /** The user agreed to this version; installDay tells whether on the install day. */
    public void setToday(String version, boolean installDay) {
        // Agreement keys carry no app key suffix, so each agreement overwrites the one before.
        store.encode("agree_version", version);
        store.encode("agree_time", System.currentTimeMillis());
        store.encode("agree_on_install_day", installDay);
    }

    /** Kept from the first call on. */
    public void recordFirstInit(String key) {
        // containsKey is checked rather than a default value, so the first time is never
        // overwritten.
        if (!store.containsKey("first_init_time_" + key)) {
            store.encode("first_init_time_" + key, System.currentTimeMillis());
        }
    }

    public void recordInit(String key) {
        store.encode("init_count_" + key, store.decodeInt("init_count_" + key, 0) + 1);
        store.encode("last_init_time_" + key, System.currentTimeMillis());
    }
}
