/*
 * Requests an express native ad for a wrapped unit. Unlike the full-screen loaders, it makes no
 * AdManager config or enable check and does not remap the position id. It checks only that a unit
 * was given, then asks AdAvailability, then builds and loads a NativeAd2 whose results go to
 * NativeAdLoadListener.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

/**
 * 封装request，加载原生模板广告
 */
@SuppressLint("LongLogTag")
public class NativeAdLoader implements AdRequester {
    public WrapperUnitAd wrapperUnitAd;
    public boolean debug = false;
    /**
     * Set by the constructor. load passes its own showImmediate argument to the listener rather
     * than this field.
     */
    public boolean preload = false;

    public NativeAdLoader(WrapperUnitAd wrapperUnitAd, boolean preload) {
        this.wrapperUnitAd = wrapperUnitAd;
        this.preload = preload;
    }

    @Override
    public void load(String adPositionId, Activity activity, AdWrapperListener listener) {
        load(adPositionId, activity, listener, false);
    }

    @Override
    public void load(String adPositionId, Activity activity, AdWrapperListener listener, boolean showImmediate) {
        if (this.wrapperUnitAd == null) {
            if (debug) {
                Log.d("Vib.NativeAdLoaderImpNew", "wrapperUnitAd 不能为空");
            }
            if (listener != null) {
                // This error uses the literal code "1000" and its own message instead of an
                // AdErrorCode entry.
                listener.onAdError(new AdError("1000", "wrapperUnitAd 不能为空"));
            }
            return;
        }

        // unitId，AdRequest设值，NativeAd2生成
        AdAvailability adAvailability = AdAvailability.getInstance();
        // A request goes out only when isCacheAvailable returns true. Otherwise showImmediate
        // decides between onAdShow and the availability error for this position.
        if (!adAvailability.isCacheAvailable(this.wrapperUnitAd.adPositionId)) {
            if (debug) {
                Log.d("Vib.NativeAdLoaderImpNew", ": 缓存可用，不用重新请求广告");
            }
            if (listener != null) {
                if (showImmediate) {
                    listener.onAdShow();
                } else {
                    listener.onAdError(adAvailability.getError(this.wrapperUnitAd.adPositionId));
                }

            }
            return;
        }

        if (debug) {
            Log.d("Vib.NativeAdLoaderImpNew", "开始请求原生广告 wrapperUnitAd = " + this.wrapperUnitAd.toString());
        }

        // The request combines the unit's thirdUnitId with express render type, a width from
        // AdSize.getCardWidth, a height of 0 and vertical orientation.
        final AdRequest.Builder builder = new AdRequest.Builder(this.wrapperUnitAd.thirdUnitId, activity);
        // 设置广告类型
        builder.setType(AdRenderType.TYPE_EXPRESS_AD);
        // 设置广告尺寸
        builder.setSize(AdSize.getCardWidth(activity, 0), 0);
        // 设置广告方向
        builder.setOrientation(Orientation.VERTICAL);
        final AdRequest nativeAdRequest = builder.build();
        NativeAd2 nativeAdLoader = new NativeAd2(activity, nativeAdRequest);
        NativeAdLoadListener nativeLoadListener = new NativeAdLoadListener(NativeAdLoader.this, nativeAdLoader, listener, showImmediate);
        nativeAdLoader.setListener(nativeLoadListener);
        nativeAdLoader.load();
    }

    public static boolean isDebug(NativeAdLoader loader) {
        return loader.debug;
    }
}
