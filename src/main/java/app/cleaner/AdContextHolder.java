/*
 * Keeps process-wide static references to the application, a context, an info listener and a
 * config handler. Each setter overwrites the stored value, so readers see whatever was set last,
 * or null if nothing has been set yet.
 */
package app.cleaner;

import android.app.Application;
import android.content.Context;

public class AdContextHolder {
    public static Application application;

    public static AdInfo listener;
    public static Context context;
    public static AdConfigListener handler;

    public static void setHandler(AdConfigListener handler) {
        AdContextHolder.handler = handler;
    }

    public static void setContext(Context context) {
        AdContextHolder.context = context;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setListener(AdInfo listener) {
        AdContextHolder.listener = listener;
    }

    public static Context getContext() {
        return context;
    }

}
