package app.cleaner;

/**
 * Builds the requester for a splash placement, cached under its placement id. A placement with no
 * format of its own is loaded as a splash; the app id is the one AdLoaderImpl puts into the
 * request's source (AppIdProvider).
 */
public class SplashAdWrapperFactory {

    public static AdRequester createRequester(AdFormat adType, String placementId, String appId) {
        WrapperUnitAd unit = new WrapperUnitAd();
        unit.adPositionId = placementId;
        // No separate third-party id is taken, so both ids here always equal the placement id.
        unit.thirdUnitId = placementId;
        unit.adType = adType == null ? AdFormat.SPLASH : adType;
        return AdWrapperFactory.createRequester(unit);
    }
}
