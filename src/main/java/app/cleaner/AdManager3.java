package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 广告位信息查询入口
 */
@SuppressLint("LongLogTag")
public class AdManager3
{
    public static AdManager3 instance;

    public Context context;

    public AdManager3(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is used (its application context); later context arguments are
     * ignored. The first call needs a non-null context.
     */
    public static AdManager3 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdManager3.class) {
                if (instance == null) {
                    instance = new AdManager3(context.getApplicationContext());
                }
            }
        }
        return instance;
    }



    public WrapperUnitAd findAdInfo(String adPositionId) {
        WrapperUnitAd wrapperUnitAd = null;
        // The lookup uses AppContextProvider's context, not this.context. Returns null when no
        // unit exists for the id.
        WrapperAdInfo wrapperAdInfo = AdUnitManager.getInstance(AppContextProvider.getContext()).getAdUnit(adPositionId);
        if (wrapperAdInfo != null) {
            wrapperUnitAd = wrapperAdInfo.buildAdInfo(); }
        return wrapperUnitAd;
    }



}
