// Stand-in for Umeng remote config (com.umeng.cconfig.UMRemoteConfig): serves the in-app defaults from an xml resource; this build has no cloud service, so a fetch never brings new values.
package com.umeng.cconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide remote config. Values come from the defaults given to {@link #setDefaults(int)}, an
 * xml resource of the form
 * {@code <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>}.
 * There is no cloud service to fetch from, so no new values ever arrive: the status listener's
 * onFetchComplete (which announces new values) is not called, and activeFetchConfig has nothing to
 * activate.
 */
public class UMRemoteConfig {
    private static final String TAG = "UMRemoteConfig";
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    private final Map<String, String> values = new ConcurrentHashMap<>();
    private RemoteConfigSettings settings;
    private OnConfigStatusChangedListener listener;
    /** A defaults resource that could not be read yet because no application context existed. */
    private volatile int pendingDefaultsResId;

    private UMRemoteConfig() {
    }

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The settings are stored but never read, so auto-update mode changes nothing in this stub.
     */
    public synchronized void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Loads the key/value defaults from the xml resource; they are what getConfigValue returns. */
    public synchronized void setDefaults(int xmlResId) {
        Context context = applicationContext();
        if (context == null) {
            // Read on the first getConfigValue, once the application exists.
            pendingDefaultsResId = xmlResId;
            return;
        }
        pendingDefaultsResId = 0;
        loadDefaults(context, xmlResId);
    }

    /** The value for the key, or null when neither the defaults nor a fetch supplied one. */
    public String getConfigValue(String key) {
        if (pendingDefaultsResId != 0) {
            synchronized (this) {
                if (pendingDefaultsResId != 0) {
                    setDefaults(pendingDefaultsResId);
                }
            }
        }
        return key == null ? null : values.get(key);
    }

    /**
     * Registers the listener for fetch and activation news. With no cloud service the fetch that
     * follows finds nothing new, so the listener is not called.
     */
    public synchronized void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Activates the values of the last fetch. No fetch brings values here, so the active values stay
     * the defaults and onActiveComplete (which announces activated values) is not called.
     */
    public synchronized void activeFetchConfig() {
    }

    private void loadDefaults(Context context, int xmlResId) {
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getXml(xmlResId);
            String key = null;
            String value = null;
            String tag = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key.trim(), value == null ? "" : value.trim());
                    }
                    tag = null;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot read config defaults " + xmlResId, e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
    }

    /**
     * The running application, which the SDK is not handed by its callers; read from the framework's
     * ActivityThread (null before the application is created).
     */
    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
