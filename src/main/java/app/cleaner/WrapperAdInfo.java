/*
 * Holds one enabled unit's settings and turns them into a WrapperUnitAd. buildAdInfo picks an
 * entry through selectByShowType, which either looks up show_index or makes a weighted draw. It
 * then copies the unit id, the entry's ad_id and the format mapped from the entry's attribute.
 * Entries keep config order, which decides the outcome of the weighted draw.
 */
package app.cleaner;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class WrapperAdInfo {
    public String unitId;
    public int showType = 1;
    public String showIndex;
    /**
     * Keyed by attribute, in the order the entries appeared in ads_args.
     */
    public LinkedHashMap<String, UnitIdData> unitIdDataMap = new LinkedHashMap<>();

    /**
     * 随机策略（按照权重选取）
     * <p>
     * 1.遍历linkedHashMap，取出UnitIdData，判断percentage字段是否大于0，若大于0，记录此对象为defaultPoll，取值
     * 0~9的一个随机数，随机数小于percentage，则选用此对象。若随机数不小于对象的percentage，则比较下一个对象
     * 2.若所有对象的percentage都不大于随机数，则选用最后记录的defaultPoll
     */
    public final UnitIdData selectByWeight() {
        UnitIdData defaultPoll = null;
        // The draw is 0 to 9, and each positive weight is compared with it separately, not
        // cumulatively. With weights 3, 5, 0: a draw of 2 gives the first entry, 4 gives the
        // second, and 7 matches neither and falls back to the last positive one, the second. The 0
        // entry is never chosen, and an empty map or all weights at 0 or below gives null.
        int randomNumber = new Random().nextInt(10);
        Iterator<Map.Entry<String, UnitIdData>> iterator = unitIdDataMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, UnitIdData> entry = iterator.next();
            UnitIdData unitIdData = entry.getValue();
            if (unitIdData == null || unitIdData.percentage <= 0) {
                continue;
            }
            defaultPoll = unitIdData;
            if (randomNumber < unitIdData.percentage) {
                return unitIdData;
            }
        }
        if (defaultPoll != null) {
            return defaultPoll;
        } else {
            return null;
        }
    }

    /**
     * 根据show_type获取对应的Unit信息
     * 1: 按照show_index选取
     * 2: 按权重随机选取
     * 其他: 按照show_index选取
     */
    public final UnitIdData selectByShowType() {
        UnitIdData unitIdData = null;
        switch (showType) {
            case 1:
                // show_index is compared with attribute keys, so "f" picks the entry whose
                // attribute is "f". A key with no entry gives null.
                unitIdData = unitIdDataMap.get(showIndex);
                break;
            case 2:
                unitIdData = selectByWeight();
                break;
            default:
                unitIdData = unitIdDataMap.get(showIndex);
                break;
        }
        return unitIdData;
    }

    public WrapperUnitAd buildAdInfo() {
        UnitIdData curUnit = selectByShowType();
        WrapperUnitAd adInfo = new WrapperUnitAd();
        // When no entry is chosen, the returned WrapperUnitAd still exists but its position id,
        // third unit id and ad type are left unset.
        if (curUnit != null) {
            adInfo.adPositionId = unitId;
            adInfo.thirdUnitId = curUnit.adId;
            adInfo.adType = toAdType(curUnit.attribute);
        }
        return adInfo;
    }

    @Override
    public String toString() {
        return "WrapperAdInfoData{" +
                "unit_id='" + unitId + '\'' +
                ", showType=" + showType +
                ", showIndex='" + showIndex + '\'' +
                ", unitIdDataLinkedHashMap=" + unitIdDataMap.toString() +
                '}';
    }

    /**
     * Maps attribute codes to AdFormat. A null or unknown code returns null, which then becomes
     * the ad's adType.
     */
    public AdFormat toAdType(String attribute) {
        if ("f".equals(attribute)) {
            return AdFormat.FULL_SCREEN;
        } else if ("i".equals(attribute)) {
            return AdFormat.INTERSTITIAL_NEW;
        } else if ("n_r".equals(attribute)) {
            return AdFormat.NATIVE_RENDER;
        } else if ("n_e".equals(attribute)) {
            return AdFormat.NATIVE_TEMPLATE;
        } else if ("s".equals(attribute)) {
            return AdFormat.SPLASH;
        } else if ("i_f".equals(attribute)) {
            return AdFormat.INTERSTITIAL_FULL_SCREEN;
        } else if ("r".equals(attribute)) {
            return AdFormat.REWARD;
        }
        return null;
    }
}
