package app.cleaner;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Gives the TelephonyManager of the application.
 */
public class TelephonyProvider {
    public static TelephonyManager getTelephonyManager() {
        // Uses the application context, so the manager holds no activity.
        return (TelephonyManager) AppEnv.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
