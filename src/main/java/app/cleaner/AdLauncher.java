package app.cleaner;

import android.app.Activity;

/**
 * Shows the ad cached for a position over the given activity; with no ready ad nothing happens.
 */
public class AdLauncher {

    public static void launch(Activity activity, String code) {
        // The code is turned into its cache key first; a used or expired ad is dropped and counts
        // as none.
        WrapperAd ad = AdWrapperFactory.getCachedAd(code);
        if (ad != null) {
            // The listener is empty, so show events and errors are not handled here.
            ad.show(activity, new AdListener() {
            });
        }
    }
}
