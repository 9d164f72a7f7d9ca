package app.cleaner;

import android.content.Context;

/**
 * An action that needs storage access. PermissionHelper runs it at once when the permission is
 * held; otherwise StorageCallbackDispatcher passes on the outcome of the permission page.
 */
public interface ActionCallback {
    /** The permission is held: run the action now. */
    void onStart(Context context);

    /** The storage permission request finished; the argument names the permission. */
    void onMessage(String permission);

    /** The permission was refused and may be asked for again. */
    void onStart();

    /** The permission was refused for good; the user is pointed to the settings. */
    void onStop();
}
