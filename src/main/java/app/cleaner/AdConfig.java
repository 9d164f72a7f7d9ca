package app.cleaner;

/**
 * The configuration of one ad position. id and adPositionId start as the position code, and the
 * loaders may replace them with the id the position's ads are cached under. unitId is the
 * third-party unit requested from the network, format the format it is served in (null when the
 * placement tables do not list the position), and timeout the load timeout in milliseconds.
 */
public class AdConfig {
    public String id;
    public String adPositionId;
    public String adUnitId;
    /**
     * AdWrapperFactory.createUnit copies this, not adUnitId, into the unit's thirdUnitId.
     */
    public String unitId;
    /**
     * When this is null, AdWrapperFactory sends the request through the template loader.
     */
    public AdFormat format;
    /**
     * Zero until set; the constructor gives no default.
     */
    public long timeout;
    /**
     * The position's switch; a disabled position is never requested.
     */
    public boolean enabled = true;

    public AdConfig(String code) {
        this.id = code;
        this.adPositionId = code;
        this.adUnitId = code;
        this.unitId = code;
    }
}
