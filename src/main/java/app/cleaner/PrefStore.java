package app.cleaner;

/**
 * Static key-value access for app flags and timestamps. It shares the multi-process MMKV store of
 * {@link PrefsStore} ("default_app"), so both classes read and write one key space.
 */
public class PrefStore {

    /**
     * Every method goes straight to PrefsStore.store. put(key, true) is read back by
     * getBoolean(key, ...) or by PrefsStore under the same key.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return PrefsStore.store.decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        PrefsStore.store.encode(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return PrefsStore.store.decodeLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        PrefsStore.store.encode(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return PrefsStore.store.decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        PrefsStore.store.encode(key, value);
    }

    /**
     * get(key, 0) and get(key, false) pick the int or boolean overload by the type of the default.
     */
    public static int get(String key, int defaultValue) {
        return PrefsStore.store.decodeInt(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return PrefsStore.store.decodeBool(key, defaultValue);
    }

    public static void put(String key, int value) {
        PrefsStore.store.encode(key, value);
    }

    public static void put(String key, boolean value) {
        PrefsStore.store.encode(key, value);
    }
}
