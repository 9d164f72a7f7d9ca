package app.cleaner;

/**
 * The ad configuration of one position code, read from the placement tables. A code the tables
 * do not list still gets a configuration: it is requested from the network under its own code,
 * with no format, and the network decides whether it fills.
 */
public class ConfigRepository extends AdConfigResolver {

    public ConfigRepository(String adId) {
        super(adId);
    }

    public AdConfig getConfig(String code) {
        // A new object per call, so a caller may change its copy without touching anyone else's.
        AdConfig config = new AdConfig(code);
        fillConfig(code, config);
        return config;
    }

    public AdConfig getAdConfig(String code) {
        return getConfig(code);
    }

    public AdConfig getUnit(String code) {
        return getConfig(code);
    }

    /**
     * Builds a fresh configuration like the other aliases; nothing cached is read.
     */
    public AdConfig getCachedAd(String code) {
        return getConfig(code);
    }

    /**
     * The placement a direct request uses: the listed unit and format, and the app id.
     */
    public AdPlacement getPlacement(String code) {
        AdPlacement placement = new AdPlacement(code);
        fillConfig(code, placement);
        // These copies must follow fillConfig, which sets format and unitId.
        placement.adType = placement.format;
        placement.placementId = placement.unitId;
        // The app id is read anew for each placement.
        placement.appId = AppIdProvider.getAppId();
        return placement;
    }

    /**
     * The code a position's ads are cached under; codes that share a slot map to one code.
     */
    public String getAdPositionId(String positionId) {
        return resolvePlacement(positionId);
    }

    /**
     * Aliases of getAdPositionId.
     */
    public String getPositionId(String positionId) {
        return resolvePlacement(positionId);
    }

    public String lookupId(String positionId) {
        return resolvePlacement(positionId);
    }

    /**
     * The third-party id listed for a unit, or null when it is not listed.
     */
    public String getThirdUnitId(String unitId) {
        return resolveUnit(unitId);
    }
}
