package app.cleaner;

/**
 * Result of one ad load: a ready ad, a cached ad to show now, or an error. Listeners that do not
 * care for errors or events leave them empty.
 */
public interface AdWrapperListener {

    void onAdReady(WrapperAd<?> ad);

    void onAdShow();

    /**
     * Empty defaults, so a listener that does not override these drops errors and events.
     */
    default void onAdError(AdError error) {
    }

    default void onAdEvent(AdEvent event) {
    }
}
