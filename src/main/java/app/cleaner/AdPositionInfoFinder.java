/*
 * Builds a WrapperUnitAd for an ad position from the unit info that AdUnitManager holds. One
 * shared finder is created lazily from the application context.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 广告位信息查询入口
 */
@SuppressLint("LongLogTag")
public class AdPositionInfoFinder
{
    public static AdPositionInfoFinder instance;

    public Context context;

    public AdPositionInfoFinder(Context context) {
        this.context = context;
    }

    public static AdPositionInfoFinder getInstance(Context context) {
        if (instance == null) {
            synchronized (AdPositionInfoFinder.class) {
                // Checked again inside the lock so that two racing threads create only one finder.
                // Later calls ignore their context argument.
                if (instance == null) {
                    instance = new AdPositionInfoFinder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }



    public WrapperUnitAd findAdInfo(String adPositionId) {
        WrapperUnitAd wrapperUnitAd = null;
        // Uses the context from AppContextProvider, not the stored one. Returns null when the
        // manager has no unit for the id.
        WrapperAdInfo wrapperAdInfo = AdUnitManager.getInstance(AppContextProvider.getContext()).getAdUnit(adPositionId);
        if (wrapperAdInfo != null) {
            wrapperUnitAd = wrapperAdInfo.buildAdInfo(); }
        return wrapperUnitAd;
    }



}
