/*
 * Holds the process-wide Application, a channel id, a random session id and an extra-info string
 * in static fields that other helpers read through getApplication(). init() must run first with a
 * non-null Application. On its first call it creates the session id, initializes MMKV and attaches
 * the app to AppHelper; later calls only swap the attached app. getApplication() falls back to a
 * reflected Application when init() was never called.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

/**
 * App context to store application sessionId and channelId.
 */
public final class AppContext3 {

    @SuppressLint("StaticFieldLeak")
    public static Application currentApp;
    public static String channelId;
    public static String extraInfo;
    public static String sessionId;

    public AppContext3() {
    }

    /**
     * Initialize utilities.
     *
     * @param application application
     * @param channelId   channelId
     */
    public static void init(Application application, String channelId) {
        // A null application returns before channelId is touched, so the previous channel id
        // stays.
        if (null == application) {
            Log.e("Utils", "app is null.");
            return;
        }

        // The channel id is replaced on every call with a non-null application, even when the app
        // is unchanged.
        AppContext3.channelId = channelId;
        if (currentApp == null) {
            currentApp = application;
            // Created only on the first init, so the session id survives later calls that switch
            // applications.
            sessionId = UUID.randomUUID().toString();

            MMKV.initialize(currentApp);

            AppHelper.attachApp(currentApp);
            AppHelper.initHelper();
        } else if (!currentApp.equals(application)) {
            AppHelper.detachApp(currentApp);
            currentApp = application;
            AppHelper.attachApp(currentApp);
        }
    }

    public static String getChannelId() {
        return channelId;
    }

    public static boolean isInitialized() {
        return AppHelper.checkAppState();
    }

    public static String getExtraInfo() {
        return extraInfo;
    }

    public static void setExtraInfo(String extraInfo) {
        AppContext3.extraInfo = extraInfo;
    }

    public static Application getApplication() {
        if (currentApp != null) {
            return currentApp;
        }

        // Passes the current channelId along, so a lazy init keeps whatever value that field
        // already holds.
        init(AppHelper.reflectApplication(), channelId);
        if (currentApp == null) {
            // If reflection yields null, init() logs and returns, leaving currentApp null, so this
            // throws.
            throw new NullPointerException("reflect failed.");
        }

        Log.i("Utils", AppHelper.getLogTag() + " reflect app success.");
        return currentApp;
    }

    public interface ActivityListener {

        void onAttached(Activity activity);

        void onDetached(Activity activity);
    }

    /**
     * Every callback has an empty body, so subclasses override only the events they need.
     */
    public static class LifecycleCallbacks {

        public LifecycleCallbacks() {
        }

        public void onActivityCreated(Activity activity) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        public void onLifecycleChanged(Activity activity, Lifecycle.Event event) {
        }
    }
}
