/*
 * Initializes the scan manager, event tracking and a default scan component, then reports the
 * outcome through the optional callback.
 */
package app.cleaner;

import android.content.Context;

public class ScanEngine {
    public static boolean enabled = true;
    public Context appContext;
    public ItemMarker scanConfig;

    public ScanEngine(Context context, StatusCallback callback) {
        // Any exception in these steps calls onFailure instead of onSuccess. Fields assigned
        // before the exception keep their values, and later ones stay null.
        try {
            ScanManager3.getInstance().initialize(context);
            Logger2.debug("init VirusEngine");
            appContext = context.getApplicationContext();
            scanConfig = new DefaultScanComponent();
            EventTracker.init(context, "YOUR_APP_KEY");
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    public static ScanEngine create(Context context, StatusCallback callback) {
        return new ScanEngine(context, callback);
    }
}
