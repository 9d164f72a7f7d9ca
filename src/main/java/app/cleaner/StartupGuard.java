package app.cleaner;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Keeps the application start-up from running twice for the same Application object.
 */
public class StartupGuard {
    /**
     * Weak, so remembering the Application never keeps it alive; once it is collected, isRunning
     * returns false.
     */
    public static WeakReference<Context> startedApp;

    public static boolean isRunning(Context context) {
        Context app = appOf(context);
        // Identity, not equals: only the very same Application object counts as started.
        return startedApp != null && startedApp.get() == app;
    }

    public static void start(Context context) {
        startedApp = new WeakReference<>(appOf(context));
    }

    public static Context appOf(Context context) {
        if (context instanceof Application) {
            return context;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
