package app.cleaner;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Loaded ads by the position id they are cached under. A position needs a request while it holds
 * no ad that is loaded and not expired; needsRequest, isAvailable and isCacheAvailable all answer
 * that, under the names the loaders use.
 */
public class AdAvailability {
    public static AdAvailability instance;

    public final ConcurrentHashMap<String, WrapperAd<?>> ads = new ConcurrentHashMap<>();

    public static synchronized AdAvailability getInstance() {
        if (instance == null) {
            instance = new AdAvailability();
        }
        return instance;
    }

    public void put(String positionId, WrapperAd<?> ad) {
        ads.put(positionId, ad);
    }

    /**
     * The usable ad for the position, or null; a used or expired ad is dropped here.
     */
    public WrapperAd<?> getCachedAd(String positionId) {
        WrapperAd<?> ad = ads.get(positionId);
        if (ad != null && (!ad.isLoaded() || ad.isExpired())) {
            // The two-argument remove drops the entry only while it still holds this ad, so an ad
            // put meanwhile by another thread stays.
            ads.remove(positionId, ad);
            ad.destroy();
            return null;
        }
        return ad;
    }

    /**
     * Side effect: a used or expired cached ad is removed and destroyed by this check.
     */
    public boolean needsRequest(String positionId) {
        return getCachedAd(positionId) == null;
    }

    /**
     * Same answer as needsRequest: true means no usable ad, so a request is needed.
     */
    public boolean isAvailable(String positionId) {
        return needsRequest(positionId);
    }

    public boolean isCacheAvailable(String positionId) {
        return needsRequest(positionId);
    }

    /**
     * Why no request went out for the position: it already holds a usable ad.
     */
    public AdError getError(String positionId) {
        // Builds the error without looking at the cache.
        return new AdError(AdErrorCode.AD_CACHE_AVAILABLE.code, AdErrorCode.AD_CACHE_AVAILABLE.desc + ": " + positionId);
    }
}
