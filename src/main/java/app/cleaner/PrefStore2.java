/*
 * Stores key-value settings through a ContentProvider at the URI given by ScanManager3. A write
 * inserts config_key and config_value columns; a read calls getType on the URI with the key
 * appended and takes the returned string as the stored value. Typed getters parse that string and
 * fall back to the default when it is null, empty or unparsable. Put methods store values as
 * strings. One instance is created lazily and reused.
 */
package app.cleaner;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public class PrefStore2 {
    public ContentResolver resolver =  null;
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile PrefStore2 instance;
    public final String prefName = "GlobalPref";
    public PrefStore2(Context context) {
        // Keeps the resolver of the application context, so the singleton holds no reference to a
        // shorter-lived context.
        resolver = context.getApplicationContext().getContentResolver();
    }

    public static PrefStore2 getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefStore2.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new PrefStore2(context);
                }
            }
        }
        return instance;
    }

    public final boolean insertValue(String key, String value) {
        try {
            ContentValues values = new ContentValues();
            values.put("config_key", key);
            values.put("config_value", value);
            // Any exception from parsing or from the provider gives false instead of propagating.
            resolver.insert(Uri.parse(ScanManager3.getInstance().getConfigUri()), values);
            return true;
        } catch (Exception ex) {
            // 忽略异常，返回false
            return false;
        }
    }

    public Boolean getBoolean(String key, Boolean defaultValue) {
        String ret = queryType(key);
        // Any non-empty text other than true, ignoring case, gives false rather than the default;
        // for example, "yes" gives false.
        return !TextUtils.isEmpty(ret) ? Boolean.valueOf(Boolean.parseBoolean(ret)) : defaultValue;
    }

    public final String queryType(String key) {
        try {
            // For example, key "k" queries the config URI followed by /k, and the provider's type
            // answer carries the value.
            Uri uri = Uri.parse(ScanManager3.getInstance().getConfigUri() + "/" + key);
            return resolver.getType(uri);
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure prints a stack trace and returns null, which the getters treat as missing.
            return null;
        }
    }

    @SuppressWarnings("SameParameterValue")
    public long getLong(String key, long defaultValue) {
        String ret = queryType(key);
        if (TextUtils.isEmpty(ret)) {
            return defaultValue;
        } else {
            try {
                // Unparsable text such as "12x" throws here and gives the default.
                return Long.parseLong(ret);
            } catch (Exception ex) {
                return defaultValue;
            }
        }
    }

    public final void putString(String key, String data) {
        // The success flag from the insert is dropped, so callers cannot tell whether the write
        // failed.
        insertValue(key, data);
    }

    public void putBoolean(String key, Boolean data) {
        // String concatenation turns a null Boolean into the text "null", which getBoolean later
        // reads as false.
        putString(key, ""+data);
    }

    public void putLong(String key, long data) {
        putString(key, ""+data);
    }
}
