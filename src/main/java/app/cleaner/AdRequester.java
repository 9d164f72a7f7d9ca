package app.cleaner;

import android.app.Activity;

/**
 * Loads the ad of one position and reports to the listener, which may be null.
 */
public interface AdRequester {

    /**
     * The listener may be null, so implementations check it before each report.
     */
    void load(String adPositionId, Activity activity, AdWrapperListener listener);

    /**
     * The flag is the loader's own: with a cached ad it asks for onAdShow instead of an error.
     */
    void load(String adPositionId, Activity activity, AdWrapperListener listener, boolean flag);
}
