package app.cleaner;

/**
 * Told when the ad SDK has its app information.
 */
public interface AdConfigListener {
    /**
     * info holds the app information the ad SDK has loaded.
     */
    void onConfigLoaded(AdInfo info);
}
