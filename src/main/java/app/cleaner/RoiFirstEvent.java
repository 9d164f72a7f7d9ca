/*
 * Builds a one-time ROI event for two special ad unit ids, the SDK app id and app key.
 * isFirstLayerEnabled reads from preferences whether the first event for that unit was already
 * sent, caching a true result in static flags. reportRoiFirst maps the eCPM to a layer number,
 * sets that flag, and fills the event parameters.
 */
package app.cleaner;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RoiFirstEvent extends BaseEvent {
    public static String logTag = "AdUnitROIFirstEvent";
    /**
     * Static caches of the persisted flags; once true, they are never read again.
     */
    public static boolean daoLiuFirstCached = false;
    public static boolean gongNenFirstCached = false;

    public RoiFirstEvent(String eventName) {
        super(eventName);
    }

    /**
     * Any unit id other than the two known ones returns true, so callers treat it as already
     * reported and send nothing.
     */
    public boolean isFirstLayerEnabled(String adUnitId) {
        if (AdSdkManager.getAppId().equals(adUnitId)) {
            // A false cache is re-read from preferences on each call until it becomes true.
            if (!daoLiuFirstCached) {
                daoLiuFirstCached = PrefStore.getBoolean("daoLiuFirst", false);
            }
            return daoLiuFirstCached;
        } else if (AdSdkManager.getAppKey().equals(adUnitId)) {
            if (!gongNenFirstCached) {
                gongNenFirstCached = PrefStore.getBoolean("gongNenFirst", false);
            }
            return gongNenFirstCached;
        }
        return true;
    }

    public RoiFirstEvent reportRoiFirst(String tokenId, String adUnitId, long adFillTake, int adType, String resultCode, String resultMsg, String adNetworkRitID, long adEcpm, String adNetworkPlatId) {
        String ltv_layered = "0";
        if (AdSdkManager.getAppId().equals(adUnitId)) {
            // Thresholds are checked from high to low, so the first match wins: an eCPM of 8000
            // gives layer 8 here, while 0 or less leaves 0.
            if (adEcpm >= 18000) {
                ltv_layered = "10";
            } else if (adEcpm >= 11000) {
                ltv_layered = "9";
            } else if (adEcpm >= 7500) {
                ltv_layered = "8";
            } else if (adEcpm >= 4500) {
                ltv_layered = "7";
            } else if (adEcpm >= 2500) {
                ltv_layered = "6";
            } else if (adEcpm >= 1500) {
                ltv_layered = "5";
            } else if (adEcpm > 0) {
                ltv_layered = "4";
            }
            // Marks the first event as sent, both in memory and in preferences, so later
            // isFirstLayerEnabled calls for this unit return true.
            daoLiuFirstCached = true;
            PrefStore.putBoolean("daoLiuFirst", true);
        } else if (AdSdkManager.getAppKey().equals(adUnitId)) {
            // The app-key unit uses lower thresholds: an eCPM of 8000 gives layer 9 here.
            if (adEcpm >= 9500) {
                ltv_layered = "10";
            } else if (adEcpm >= 6500) {
                ltv_layered = "9";
            } else if (adEcpm >= 4500) {
                ltv_layered = "8";
            } else if (adEcpm >= 1800) {
                ltv_layered = "7";
            } else if (adEcpm >= 1300) {
                ltv_layered = "6";
            } else if (adEcpm >= 700) {
                ltv_layered = "5";
            } else if (adEcpm > 0) {
                ltv_layered = "4";
            }
            gongNenFirstCached = true;
            PrefStore.putBoolean("gongNenFirst", true);
        }
        if (!TextUtils.isEmpty(tokenId)) {
            this.params.put("token_id", tokenId);
        }
        if (!TextUtils.isEmpty(adUnitId)) {
            this.params.put("ad_unit_id", adUnitId);
        }
        this.params.put("ad_fill_take", adFillTake);
        if (!TextUtils.isEmpty(resultCode)) {
            this.params.put("result_code", resultCode);
        }
        if (!TextUtils.isEmpty(resultMsg)) {
            this.params.put("result_msg", resultMsg);
        }
        this.params.put("ad_type", adType);
        if (!TextUtils.isEmpty(adNetworkRitID)) {
            this.params.put("adNetworkRitId", adNetworkRitID);
        }
        if (!TextUtils.isEmpty(adNetworkPlatId)) {
            this.params.put("adNetworkPlatformId", adNetworkPlatId);
        }
        this.params.put("adEcpm", adEcpm);
        this.params.put("vib_and_id", AppInfo3.getAndroidId());
        this.params.put("vib_channel", SdkContext.getDeviceIdentifier());
        // Records the current local hour of day, 00 to 23, as the time period.
        String today = new SimpleDateFormat("HH").format(new Date());
        if (!TextUtils.isEmpty(today)) {
            try {
                this.params.put("vib_time_period", today);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The layer stays 0 for unknown unit ids and for non-positive eCPM; for example, the
        // no-fill report passes 0.
        this.params.put("vib_layered", ltv_layered);
        Log.d(logTag, "report logEvent eventName =  vib_result_roi_first vib_layered  " + ltv_layered + "  bundle = " + this.params.toString());
        return this;
    }
}
