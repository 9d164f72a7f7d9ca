package app.cleaner;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Process-wide environment set once from SdkContext.init: the Application, the app key the SDK
 * reports under, and whether this is a debuggable (test) build.
 */
public class AppEnv {
    public static Application application;
    public static String appKey;

    public static void init(Application app, String key) {
        application = app;
        appKey = key;
        // Also sets up AppContext3 with the same application and key.
        AppContext3.init(app, key);
    }

    public static Application getApplication() {
        // Before init, AppContext3's application is used; isTestMode fails if neither holds one.
        return application != null ? application : AppContext3.getApplication();
    }

    public static String getAppKey() {
        return appKey;
    }

    /** Debuggable builds report under the test id. */
    public static boolean isTestMode() {
        return (getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
