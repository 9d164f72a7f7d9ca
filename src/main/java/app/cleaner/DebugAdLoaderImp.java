/*
 * Runs the same checks and cache lookup as AdLoaderImp, but loads a full-screen video ad and can
 * log each step. load reads the position's AdConfig and fails through onAdError when the config is
 * missing, disabled, or no WrapperUnitAd was supplied. It then maps the unit id to a position id.
 * It either serves from AdAvailability or builds a vertical request and loads a FullVideoAdWrapper
 * with a RewardLoadListener. No logging happens unless the public debug field is set.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

/*** 带调试日志的全屏视频广告加载器
 */
@SuppressLint("LongLogTag")
public class DebugAdLoaderImp implements AdLoader {

    /**
     * Gates every Log.d call in load. It starts false, so nothing is logged by default.
     */
    public boolean debug = false;
    
    public DebugAdLoaderImp(WrapperUnitAd wrapperUnitAd){
        this.wrapperUnit = wrapperUnitAd;
    }

    public WrapperUnitAd wrapperUnit = null;

    /**
     * Reads an instance's flag from static code. A null imp throws NullPointerException.
     */
    public static boolean isDebug(DebugAdLoaderImp imp) { // 静态方法
        return imp.debug;
    }


    @Override
    public void load(final String adPositionId, final Activity activity, final AdWrapperListener callback) {
        // The three-argument form passes isCache as false, so a cache hit is delivered through
        // onAdReady.
        load(adPositionId, activity, callback, false);
    }

    @Override
    public void load(final String adPositionId, final Activity activity, final AdWrapperListener callback, final boolean isCache) {
        // 获取广告信息
        AdConfig adPositionInfo  = AdManager.getPlatform(adPositionId).getAdConfig(adPositionId);
        // 校验信息是否为空
        if (adPositionInfo == null) {
            if (debug) Log.d("Vib.RewardAdLoaderImp", "adPositionInfo 不能为空");
            if (callback != null) {
                callback.onAdError(new AdError(AdErrorCode.AD_POSISTION_NULL.code, AdErrorCode.AD_POSISTION_NULL.desc));
            }
            return;
        }
        if (!adPositionInfo.enabled) {// 广告云控开关
            if (debug) Log.d("Vib.RewardAdLoaderImp", "adPositionInfo 广告云控开关已关闭");
            if (callback != null) {
                callback.onAdError(new AdError(AdErrorCode.AD_POSISTION_ENABLE_CLOSE.code, AdErrorCode.AD_POSISTION_ENABLE_CLOSE.desc));
            }
            return;
        }
        if (wrapperUnit == null) {
            if (debug) Log.d("Vib.RewardAdLoaderImp", "wrapperUnitAd 不能为空");
            if (callback != null) {
                callback.onAdError(new AdError(AdErrorCode.AD_WRAPPER_UNIT_NULL.code, AdErrorCode.AD_WRAPPER_UNIT_NULL.desc));
            }
            return;
        }

        // 映射广告位id，为空时保留原值
        if (debug) Log.d("Vib.RewardAdLoaderImp", "loadAd: before adPositionId : " + wrapperUnit.adPositionId);
        String adPid = AdManager.getPlatform(adPositionId).getPositionId(adPositionInfo.adUnitId);
        if (!TextUtils.isEmpty(adPid)) {
            // Replaces the shared unit's position id. The logs before and after show the value
            // change, or show it unchanged when the mapping is empty.
            wrapperUnit.adPositionId = adPid;
        }
        if (debug) Log.d("Vib.RewardAdLoaderImp", "loadAd: after adPositionId : " + wrapperUnit.adPositionId);

        // 缓存可用，直接返回
        if (!AdAvailability.getInstance().needsRequest(wrapperUnit.adPositionId)) {
            if (debug) Log.d("Vib.RewardAdLoaderImp", ": 缓存可用，不用重新请求广告");
            if (callback != null) {
                // With isCache set, a cache hit only signals onAdShow and hands over no ad.
                // Without it, the cached ad from AdAvailability goes to onAdReady.
                if (isCache) {
                    callback.onAdShow();
                } else {
                    callback.onAdReady(AdAvailability.getInstance().getCachedAd(wrapperUnit.adPositionId));
                }
            }
            return;
        }

        if (debug) Log.d("Vib.RewardAdLoaderImp", "开始请求全屏视频广告 wrapperUnitAd = " + wrapperUnit.toString());
        AdRequest.Builder requestBuilder = new AdRequest.Builder(wrapperUnit.thirdUnitId, activity);
        requestBuilder.setOrientation(Orientation.VERTICAL);
        AdRequest adRequest = requestBuilder.build();
        final FullVideoAdWrapper videoAdWrapper = new FullVideoAdWrapper(activity, adRequest);

        // 广告回调
        videoAdWrapper.setListener(new RewardLoadListener(this, videoAdWrapper, adPositionInfo, callback, isCache));

        videoAdWrapper.load();
    }
}
