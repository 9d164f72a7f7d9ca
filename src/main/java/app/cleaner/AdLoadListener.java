package app.cleaner;

/**
 * Result of a native ad load.
 */
public interface AdLoadListener {
    void onAdLoaded(AdFacade ad);

    /**
     * error tells why no ad was loaded.
     */
    void onAdFailed(AdError error);
}
