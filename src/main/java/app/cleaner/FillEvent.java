/*
 * Event that records a fill result: token id, ad unit id, result code and message are added only
 * when non-empty, while fill time and ad type are always set.
 */
package app.cleaner;

import android.text.TextUtils;

public class FillEvent extends BaseEvent {
    public FillEvent(String eventName) {
        super(eventName);
    }

    public FillEvent setFillInfo(String tokenId, String adUnitId, long adFillTake, int adType, String resultCode, String resultMsg) {
        if (!TextUtils.isEmpty(tokenId)) {
            params.put("token_id", tokenId);
        }
        if (!TextUtils.isEmpty(adUnitId)) {
            params.put("ad_unit_id", adUnitId);
        }
        // adFillTake may be -1 when the load start time was never recorded.
        params.put("ad_fill_take", adFillTake);
        if (!TextUtils.isEmpty(resultCode)) {
            params.put("result_code", resultCode);
        }
        if (!TextUtils.isEmpty(resultMsg)) {
            params.put("result_msg", resultMsg);
        }
        params.put("ad_type", adType);
        return this;
    }
}
