/*
 * Static wrapper over one shared MMKV store that maps typed get and put calls onto MMKV decode and
 * put calls, with defaults supplied by the caller.
 */
package app.cleaner;

import com.tencent.mmkv.MMKV;

public class PrefsStore {
    /**
     * The store is opened in the static initializer, so MMKV must be initialized before this class
     * is first used. Multi-process mode lets other processes of the app share the same store.
     */
    public static MMKV store = MMKV.mmkvWithID("default_app", MMKV.MULTI_PROCESS_MODE);

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store.decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return store.decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        store.putString(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return store.decodeInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        store.putInt(key, value);
    }

    public static void putLong(String key, long time) {
        store.putLong(key,time);
    }


}
