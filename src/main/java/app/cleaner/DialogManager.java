/*
 * Shows a dialog only when it is non-null, not already showing, and its context is not a finishing
 * Activity.
 */
package app.cleaner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class DialogManager {
    public static void showSafely(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        // The finishing check applies only when the dialog's context is itself an Activity; any
        // Throwable from show is swallowed.
        try {
            Context context = dialog.getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
            }
            if (dialog.isShowing()) {
                return;
            }
            dialog.show();
        } catch (Throwable e) {
            // ignore
        }
    }

    public static void show(Dialog dialog) {
        showSafely(dialog);
    }
}
