package app.cleaner;

import android.content.Context;

/**
 * A source of remote config values (the active one is held by ConfigRegistry). Each getter returns
 * the caller's default when the key has no usable value.
 */
public interface AppConfig {
    void init(Context context, EmptyPlaceholder params);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    float getFloat(String key, float defaultValue);

    double getDouble(String key, double defaultValue);

    /**
     * BaseConfig.reload reads every key through this getter with "" as the default, so a missing
     * key reads as an empty string.
     */
    String getString(String key, String defaultValue);
}
