package app.cleaner;

import android.text.TextUtils;

/**
 * Picks a value with a fallback; an empty string counts as missing, like null.
 */
public class StringPicker {

    /** The first value unless it is null or empty, then the fallback. */
    public static String choose(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }
}
