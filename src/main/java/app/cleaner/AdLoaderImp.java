/*
 * Loads an express ad for a position id and reports to the caller's AdWrapperListener. load reads
 * the position's AdConfig and reports an AdError, then stops, if the config is missing, disabled,
 * or no WrapperUnitAd was given at construction. Otherwise it maps the unit id to a position id. A
 * usable ad already held by AdAvailability goes straight to onAdReady. If there is none, a
 * vertical request is built from the unit's thirdUnitId and an ExpressAdWrapper is loaded with an
 * AdLoadCallbackWrapper as its listener.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

/*** 广告加载器实现
 */
@SuppressLint("LongLogTag")
public class AdLoaderImp implements AdLoader {

    public WrapperUnitAd wrapperUnit = null;

    public AdLoaderImp(WrapperUnitAd wrapperUnitAd){
        this.wrapperUnit = wrapperUnitAd;
    }

    @Override
    public void load(final String adPositionId, final Activity activity, final AdWrapperListener callback) {
        // The three-argument form is an ordinary load with isPreLoad set to false.
        load(adPositionId, activity, callback, false);
    }

    @Override
    public void load(final String adPositionId, final Activity activity, final AdWrapperListener callback, final boolean isPreLoad) {
        // 获取广告信息
        AdConfig adPositionInfo  = AdManager.getPlatform(adPositionId).getAdConfig(adPositionId);
        // 校验信息是否为空
        if (adPositionInfo == null) {
            if (callback != null) {
                callback.onAdError(new AdError(AdErrorCode.AD_POSISTION_NULL.code, AdErrorCode.AD_POSISTION_NULL.desc));
            }
            return;
        }
        if (!adPositionInfo.enabled) {// 广告云控开关
            if (callback != null) {
                callback.onAdError(new AdError(AdErrorCode.AD_POSISTION_ENABLE_CLOSE.code, AdErrorCode.AD_POSISTION_ENABLE_CLOSE.desc));
            }
            return;
        }
        if (wrapperUnit == null) {
            if (callback != null) {
                callback.onAdError(new AdError(AdErrorCode.AD_WRAPPER_UNIT_NULL.code, AdErrorCode.AD_WRAPPER_UNIT_NULL.desc));
            }
            return;
        }

        // 映射广告位id，为空时保留原值
        String adPid = AdManager.getPlatform(adPositionId).getPositionId(adPositionInfo.adUnitId);
        if (!TextUtils.isEmpty(adPid)) {
            // Overwrites the shared unit's position id, which the cache check below and every
            // later load on this loader read.
            wrapperUnit.adPositionId = adPid;
        }

        // 缓存可用，直接返回
        if (!AdAvailability.getInstance().needsRequest(wrapperUnit.adPositionId)) {
            if (callback != null) {
                callback.onAdReady(AdAvailability.getInstance().getCachedAd(wrapperUnit.adPositionId));
            }
            return;
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder(wrapperUnit.thirdUnitId, activity);
        requestBuilder.setOrientation(Orientation.VERTICAL);
        AdRequest adRequest = requestBuilder.build();
        final ExpressAdWrapper mExpressAdWrapper  = new ExpressAdWrapper(activity, adRequest);

        // 广告回调
        mExpressAdWrapper.setListener(new AdLoadCallbackWrapper(this, mExpressAdWrapper, adPositionInfo, callback, isPreLoad));

        // The result arrives through the AdLoadCallbackWrapper set above, so the listener must be
        // attached before load is called.
        mExpressAdWrapper.load();
    }
}
