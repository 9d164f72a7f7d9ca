package app.cleaner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Follows the app's activities while started and counts a session in SessionStats each time the
 * app comes to the foreground.
 */
public class RetainTracker implements Application.ActivityLifecycleCallbacks {
    public Application application;
    public int startedActivities;

    public synchronized void start(Context context) {
        if (application != null) {
            return;
        }
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized void stop(Context context) {
        if (application == null) {
            return;
        }
        application.unregisterActivityLifecycleCallbacks(this);
        application = null;
        // Reset so that after a later start() the first started activity counts as a new session
        // again.
        startedActivities = 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The first activity to start while none were started opens a new session; later starts
        // only raise the count.
        if (startedActivities++ == 0) {
            SessionStats.newSession();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop for an activity started before registering would otherwise take the count below
        // zero.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
