/*
 * Event that adds the token id and ad unit id only when they are non-empty, always records the ad
 * type, and returns itself so calls can be chained into a report.
 */
package app.cleaner;

import android.text.TextUtils;

public class AdTypeEvent extends BaseEvent {
    public AdTypeEvent(String eventName) {
        super(eventName);
    }

    public AdTypeEvent setAdTypeInfo(String tokenId, String adUnitId, int adType) {
        if (!TextUtils.isEmpty(tokenId)) {
            params.put("token_id", tokenId);
        }
        if (!TextUtils.isEmpty(adUnitId)) {
            params.put("ad_unit_id", adUnitId);
        }
        params.put("ad_type", adType);
        return this;
    }
}
