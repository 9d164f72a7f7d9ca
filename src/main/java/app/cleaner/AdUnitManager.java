/*
 * Builds and caches a map from unit id to WrapperAdInfo out of an ad configuration JSON, taking
 * the text from WrapperAdConfig and falling back to the bundled w_a_c.json asset when that text is
 * exactly "{}". The constructor parses at once through init and loadAdUnits. getAdUnit parses
 * again only while the map is empty, so callers normally ask getInstance for the shared object and
 * then call getAdUnit with a unit id. Each parse adds or replaces entries in the same map and
 * never removes any.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告位管理器，获取用于展示的广告位ID
 */
@SuppressLint("LongLogTag")
public class AdUnitManager {
    public Context context;
    /**
     * Keyed by each enabled unit's unit_id. A unit with no unit_id is stored under the empty
     * string, and a later unit with the same id replaces the earlier one.
     */
    public Map<String, WrapperAdInfo> adUnits = new HashMap<>();

    public static AdUnitManager instance;
    /**
     * Holds the "v" value of the last parsed config that had one; a config without "v" leaves it
     * unchanged.
     */
    public String version;

    public AdUnitManager(Context context) {
        this.context = context;
        init();
    }

    /**
     * Only the first call's context matters, reduced to the application context; later calls
     * return the existing instance whatever context they pass.
     */
    public static AdUnitManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdUnitManager.class) {
                if (instance == null) {
                    instance = new AdUnitManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final void init() {
        loadAdUnits();
    }

    public final String readConfig(Context context) {
        String readConfigJson = WrapperAdConfig.getInstance().readConfigJson();
        // WrapperAdConfig returns "{}" when no remote value is stored, so this exact text is what
        // switches to the bundled asset.
        if (TextUtils.equals(readConfigJson, "{}")) {
            // 不存在，使用APK内的
            String innerConfigJson = AssetReader.readAssetText(context, "w_a_c.json");
            readConfigJson = innerConfigJson;
        }
        return readConfigJson;
    }

    public WrapperAdInfo getAdUnit(String adUnit) {
        try {
            // Parses again when the earlier attempt left the map empty, for example when the
            // config was "{}" and the asset could not be read. An unknown key then gives null, and
            // so does any exception.
            if (adUnits == null || adUnits.size() <= 0) {
                loadAdUnits();
            }
            if (adUnits != null && adUnits.size() > 0) {
                return adUnits.get(adUnit);
            }
        } catch (Exception exception) {
        }
        return null;
    }

    /**
     * 加载unit_args到adUnits。
     */
    public final Map<String, WrapperAdInfo> loadAdUnits() {
        String configJson = getConfigJson();
        if (TextUtils.isEmpty(configJson)) {
            return adUnits;
        }
        // A JSONException stops parsing where it happened, and the units added before it stay in
        // the map.
        try {
            JSONObject jsonObject = new JSONObject(configJson);
            if (jsonObject.has("v")) {
                version = jsonObject.getString("v");
            }
            if (jsonObject.has("unit_args")) {
                JSONArray unitArgArray = jsonObject.getJSONArray("unit_args");
                if (unitArgArray.length() == 0) {
                    return adUnits;
                }
                for (int i = 0; i < unitArgArray.length(); i++) {
                    JSONObject unitArgObject = unitArgArray.getJSONObject(i);
                    String unit_id = unitArgObject.has("unit_id") ? unitArgObject.getString("unit_id") : "";
                    // A unit counts as enabled only when "enable" is present and true; any other
                    // unit is skipped and not stored.
                    boolean enable = unitArgObject.has("enable") ? unitArgObject.getBoolean("enable") : false;
                    if (!enable) {
                        // 未启用
                        continue;
                    }
                    WrapperAdInfo wrapperAdInfo = new WrapperAdInfo();
                    wrapperAdInfo.unitId = unit_id;
                    // The defaults are show_type 1 (pick by show_index) and an empty show_index.
                    wrapperAdInfo.showType = unitArgObject.has("show_type") ? unitArgObject.getInt("show_type") : 1;
                    wrapperAdInfo.showIndex = unitArgObject.has("show_index") ? unitArgObject.getString("show_index") : "";
                    if (unitArgObject.has("ads_args")) {
                        JSONArray adsArgArray = unitArgObject.getJSONArray("ads_args");
                        LinkedHashMap<String, UnitIdData> linkedHashMap = new LinkedHashMap<>();
                        for (int j = 0; j < adsArgArray.length(); j++) {
                            JSONObject adsArgObject = adsArgArray.getJSONObject(j);
                            UnitIdData unitIdData = new UnitIdData();
                            unitIdData.adId = adsArgObject.has("ad_id") ? adsArgObject.getString("ad_id") : null;
                            unitIdData.attribute = adsArgObject.has("attribute") ? adsArgObject.getString("attribute") : null;
                            unitIdData.percentage = adsArgObject.has("percentage") ? adsArgObject.getInt("percentage") : 0;
                            // Entries are keyed by attribute, so show_index has to name an
                            // attribute value. A repeated attribute overwrites the earlier entry
                            // but keeps that entry's first position in iteration order.
                            linkedHashMap.put(unitIdData.attribute, unitIdData);
                        }
                        wrapperAdInfo.unitIdDataMap.putAll(linkedHashMap);
                    }
                    adUnits.put(wrapperAdInfo.unitId, wrapperAdInfo);
                }
            }
        } catch (JSONException jsonException) {
        }
        return adUnits;
    }

    public final String getConfigJson() {
        return readConfig(context);
    }
}
