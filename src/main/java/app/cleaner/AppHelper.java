package app.cleaner;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.LinkedList;

/**
 * Bookkeeping behind AppContext3: the Applications attached to the process and the helpers that
 * need one.
 */
public final class AppHelper {
    public static final LinkedList<Application> attachedApps = new LinkedList<>();
    public static boolean helperReady;

    public static void attachApp(Application app) {
        // Guarded by the list itself; detachApp and checkAppState take the same lock.
        synchronized (attachedApps) {
            // Remove, then addFirst: an app attached again moves to the front instead of being
            // listed twice.
            attachedApps.remove(app);
            attachedApps.addFirst(app);
        }
    }

    public static void detachApp(Application app) {
        synchronized (attachedApps) {
            attachedApps.remove(app);
        }
    }

    /** Marks the helpers usable once an Application is attached. */
    public static void initHelper() {
        helperReady = true;
    }

    public static boolean checkAppState() {
        synchronized (attachedApps) {
            // True only after initHelper and while at least one Application is attached.
            return helperReady && !attachedApps.isEmpty();
        }
    }

    public static Application reflectApplication() {
        return AppContextProvider.getApplication();
    }

    public static String getLogTag() {
        return "AppHelper";
    }

    public static PackageManager getPackageManager() {
        return AppContext3.getApplication().getPackageManager();
    }

    public static boolean isBlank(String text) {
        if (text == null) {
            return true;
        }
        // Text of whitespace only counts as blank.
        return text.trim().isEmpty();
    }

    public static Intent makeCallIntent(String phone) {
        // ACTION_CALL places the call at once and needs the CALL_PHONE permission. NEW_TASK lets a
        // non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
