package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file of the application. Writes are applied at once unless the
 * caller asks for a synchronous commit.
 */
public class UserPrefs {
    public final SharedPreferences prefs;

    public UserPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static UserPrefs getPrefs(String name, int mode) {
        return new UserPrefs(AppEnv.getApplication().getSharedPreferences(name, mode));
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk later; this object returns the new value at once.
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = prefs.edit().putString(key, value);
        if (commit) {
            // commit blocks until the file is written, so it belongs off the main thread; its
            // result is not used here.
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
