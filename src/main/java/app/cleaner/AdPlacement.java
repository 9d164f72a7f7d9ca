package app.cleaner;

/**
 * A position's configuration as a direct request needs it: the format, the network placement id
 * and the app id it is registered under.
 */
public class AdPlacement extends AdConfig {
    /**
     * These sit beside format and unitId from AdConfig; the constructor sets neither.
     */
    public AdFormat adType;
    public String placementId;
    public String appId;

    public AdPlacement(String code) {
        super(code);
    }
}
