package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

public class NotifyPrefs {
    public static  SharedPreferences prefs ;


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
