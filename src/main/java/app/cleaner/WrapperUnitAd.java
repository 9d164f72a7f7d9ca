package app.cleaner;

/**
 * The unit a loader requests: the position id its ad is cached under, the third-party unit id and
 * the format.
 */
public class WrapperUnitAd {
    public String adPositionId;
    public String thirdUnitId;
    public AdFormat adType;

    @Override
    public String toString() {
        // The fields are public and unchecked; a null field prints as "null".
        return "WrapperUnitAd{" +
                "adPositionId='" + adPositionId + '\'' +
                ", thirdUnitId='" + thirdUnitId + '\'' +
                ", adType=" + adType +
                '}';
    }
}
