package app.cleaner;

import com.tencent.mmkv.MMKV;

/**
 * Counts the app's sessions (each time it comes to the foreground) in the MMKV store
 * "session_stats".
 */
public class SessionStats {
    public static final String KEY_SESSIONS = "session_num";

    public static MMKV store() {
        // Multi-process mode, so every process of the app reads and adds to one count.
        return MMKV.mmkvWithID("session_stats", MMKV.MULTI_PROCESS_MODE);
    }

    public static int getSessionNum() {
        return store().decodeInt(KEY_SESSIONS, 0);
    }

    public static void newSession() {
        store().encode(KEY_SESSIONS, getSessionNum() + 1);
    }
}
