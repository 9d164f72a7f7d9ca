package app.cleaner;

import android.text.TextUtils;

/**
 * Builds the requester for a position and answers for the ads cached per position.
 */
public class AdWrapperFactory {

    public static AdRequester createRequester(String code, AdConfig config) {
        return createRequester(createUnit(config));
    }

    /**
     * The unit a loader requests for a configuration: the position, its network unit and format.
     */
    public static WrapperUnitAd createUnit(AdConfig config) {
        // Takes unitId, not adUnitId, as the third-party unit.
        WrapperUnitAd unit = new WrapperUnitAd();
        unit.adPositionId = config.adPositionId;
        unit.thirdUnitId = config.unitId;
        unit.adType = config.format;
        return unit;
    }

    /**
     * Picks the loader by the unit's format. A unit with no format is requested as a template
     * (express) ad, the type AdRequest.Builder defaults to; a null unit goes to that loader too,
     * which reports it.
     */
    public static AdRequester createRequester(WrapperUnitAd unit) {
        AdFormat format = unit == null ? null : unit.adType;
        if (format == null) {
            // A null unit also reaches this loader, which has to handle it.
            return new AdLoaderImp(unit);
        }
        switch (format) {
            case REWARD:
                // Reward ads go to DebugAdLoaderImp.
                return new DebugAdLoaderImp(unit);
            case FULL_SCREEN:
                return new FullVideoAdLoader(unit);
            case INTERSTITIAL_FULL_SCREEN:
                return new InterstitialFullVideoAdLoader(unit);
            case NATIVE_TEMPLATE:
            case NATIVE_RENDER:
                // Template and self-rendered native ads share one loader.
                return new NativeAdLoader(unit, false);
            case SPLASH:
                // Splash goes to AdLoaderImpl, which differs from the default AdLoaderImp by one
                // letter.
                return new AdLoaderImpl(unit);
            default:
                return new AdLoaderImp(unit);
        }
    }

    /**
     * The id a code's ads are cached under: the mapped id, or the code itself.
     */
    public static String cacheKey(String code) {
        // Builds a new repository per lookup. A null or empty mapping keeps the code as the key.
        String mapped = AdManager.getInstance(code).lookupId(code);
        return TextUtils.isEmpty(mapped) ? code : mapped;
    }

    public static boolean isAvailable(String code) {
        // Side effect: an unusable cached ad is removed and destroyed by this check.
        return getCachedAd(code) != null;
    }

    public static WrapperAd getCachedAd(String code) {
        return AdAvailability.getInstance().getCachedAd(cacheKey(code));
    }
}
