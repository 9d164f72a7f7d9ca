package app.cleaner;

/**
 * One row of a placement table: the third-party unit id a placement is requested under, and the
 * format it is served in.
 */
public class AdUnitEntry {
    public String thirdUnitId;
    public AdFormat adType;

    /**
     * Both values are stored as given; null is not checked.
     */
    public static AdUnitEntry create(String thirdUnitId, AdFormat adType) {
        AdUnitEntry entry = new AdUnitEntry();
        entry.thirdUnitId = thirdUnitId;
        entry.adType = adType;
        return entry;
    }
}
