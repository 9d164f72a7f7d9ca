/*
 * Maps a numeric placement string to an ad unit entry according to the numeric range it falls in,
 * with each range served by its own static table. fillConfig then copies that entry's unit id and
 * format into a caller-supplied AdConfig, along with a timeout read from AdSettings for the
 * format. fillConfig relies on findConfig, which returns null for non-numeric input or numbers
 * outside the four ranges. In that case fillConfig returns false and leaves the config untouched.
 */
package app.cleaner;

public abstract class AdConfigResolver extends BaseAdResolver {

    public AdUnitEntry lookupRange200(String key) {
        return Range200Table.units.get(key);
    }

    public AdUnitEntry lookupRange300(String key) {
        return PlacementMap.placementMap.get(key);
    }

    public AdUnitEntry lookupRange500(String key) {
        return Range500Table.units.get(key);
    }

    public AdUnitEntry lookupRange600(String key) {
        return Range600Table.units.get(key);
    }

    public AdConfigResolver(String adId) {
        super(adId);
    }

    /**
     * Returns true only when findConfig yields an entry. For a format that none of the branches
     * below name, timeout keeps whatever value config already held.
     */
    public boolean fillConfig(String placement, AdConfig config) {
        AdUnitEntry entry = findConfig(placement);
        if (entry == null) {
            return false;
        } else {
            config.unitId = entry.thirdUnitId;
            config.format = entry.adType;
            if (entry.adType == AdFormat.NATIVE_TEMPLATE
                    || entry.adType == AdFormat.NATIVE_RENDER) {
                config.timeout = AdSettings.getInstance()
                        .getNativeTimeout();
            } else if (entry.adType == AdFormat.INTERSTITIAL_NEW
                    || entry.adType == AdFormat.FULL_SCREEN
                    || entry.adType == AdFormat.INTERSTITIAL_FULL_SCREEN) {
                config.timeout = AdSettings.getInstance().getInterstitialTimeout();
            } else if (entry.adType == AdFormat.SPLASH) {
                config.timeout = AdSettings.getInstance().getSplashTimeout();
            } else if (entry.adType == AdFormat.REWARD) {
                config.timeout = 0;
            }

            return true;
        }
    }

    @Override
    public String resolvePlacement(String placement) {
        return PlacementMap.mapPlacement(placement);
    }

    public AdUnitEntry findConfig(String placement) {
        // 广告配置管理
        try {
            // Any string that parseInt rejects, such as "abc" or null, is caught and ends as null.
            // For example, "350000" goes to lookupRange300 and PlacementMap, while 450000, 150000
            // or 700000 match no branch and also fall through to null.
            int num = Integer.parseInt(placement);
            if (num >= 200000 && num < 300000) {
                return lookupRange200(placement);
            } else if (num >= 300000 && num < 400000) {
                return lookupRange300(placement);
            } else if (num >= 500000 && num < 600000) {
                return lookupRange500(placement);
            } else if (num >= 600000 && num < 700000) {
                return lookupRange600(placement);
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    @Override
    public String resolveUnit(String placement) {
        // Hands every placement to Range200Table.resolve, whatever range its number falls in.
        return Range200Table.resolve(placement);
    }
}
