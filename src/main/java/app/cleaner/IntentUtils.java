/*
 * Builds an ACTION_CALL intent for a phone number, flagged to start in a new task.
 */
package app.cleaner;

import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

    public IntentUtils() {
    }

    public static Intent makeCallIntent(String phone) {
        // Uri.encode escapes the number, so "+1 555" becomes "tel:%2B1%20555".
        Intent intent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + Uri.encode(phone)));
        intent = applyNewTaskFlag(intent, true);
        return intent;
    }

    public static Intent applyNewTaskFlag(Intent intent, boolean isNewTask) {
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }
}
