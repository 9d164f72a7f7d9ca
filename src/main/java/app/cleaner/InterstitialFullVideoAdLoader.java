/*
 * Requests an interstitial full-screen video ad for one wrapped unit by checking, in turn, that
 * AdManager has a position config, that the config is enabled and that a unit was supplied. The
 * first failed check reports its AdErrorCode to the listener and returns. After these checks the
 * unit's position id may be remapped through AdManager, and AdAvailability decides whether to
 * request. A NativeAdWrapper is then loaded with a vertical AdRequest. Results reach
 * InterstitialFullVideoLoadListener, which reads this loader's debug flag through isDebug.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

@SuppressLint("LongLogTag")
public class InterstitialFullVideoAdLoader implements AdRequester {
    public WrapperUnitAd wrapperUnitAd;
    /**
     * Off by default. When true, every step and the listener's callbacks write debug log lines.
     */
    public boolean debug = false;

    public InterstitialFullVideoAdLoader(WrapperUnitAd wrapperUnitAd) {
        this.wrapperUnitAd = wrapperUnitAd;
    }

    @Override
    public void load(String adPositionId, Activity activity, AdWrapperListener listener) {
        // Behaves like the four-argument form with showImmediate false.
        load(adPositionId, activity, listener, false);
    }

    @Override
    public void load(String adPositionId, Activity activity, AdWrapperListener listener, boolean showImmediate) {
        final AdConfig adConfig = AdManager.getInstance(adPositionId).getAdConfig(adPositionId);

        if (adConfig == null) {
            if (debug) {
                Log.d("Vib.IntersititalFullVideoAdLoaderImp", "adPositionInfo 不能为空");
            }
            if (listener != null) {
                listener.onAdError(new AdError(AdErrorCode.AD_POSISTION_NULL.code, AdErrorCode.AD_POSISTION_NULL.message));
            }
            return;
        }
        if (!adConfig.enabled) {
            if (debug) {
                Log.d("Vib.IntersititalFullVideoAdLoaderImp", "adPositionInfo 广告云控开关已关闭");
            }
            if (listener != null) {
                listener.onAdError(new AdError(AdErrorCode.AD_POSISTION_ENABLE_CLOSE.code, AdErrorCode.AD_POSISTION_ENABLE_CLOSE.message));
            }
            return;
        }

        // 找到unitId，AdRequest设值，NativeAdWrapper生成

        if (this.wrapperUnitAd == null) {
            if (debug) {
                Log.d("Vib.IntersititalFullVideoAdLoaderImp", "wrapperUnitAd 不能为空");
            }
            if (listener != null) {
                listener.onAdError(new AdError(AdErrorCode.AD_WRAPPER_UNIT_NULL.code, AdErrorCode.AD_WRAPPER_UNIT_NULL.message));
            }
            return;
        }
        if (debug) {
            Log.d("Vib.IntersititalFullVideoAdLoaderImp", "loadAd: before adPositionId : " + this.wrapperUnitAd.adPositionId);
        }
        // The mapped id replaces adPositionId on the shared wrapperUnitAd object and persists for
        // later calls; an empty result leaves the id as it was.
        String loadAdPositionId = AdManager.getInstance(adPositionId).getAdPositionId(adConfig.adPositionId);
        if (!TextUtils.isEmpty(loadAdPositionId)) {
            this.wrapperUnitAd.adPositionId = loadAdPositionId;
        }
        if (debug) {
            Log.d("Vib.IntersititalFullVideoAdLoaderImp", "loadAd: after adPositionId : " + this.wrapperUnitAd.adPositionId);
        }

        AdAvailability adAvailability = AdAvailability.getInstance();
        // A new request is made only when isCacheAvailable returns true. Otherwise the listener
        // gets onAdShow when showImmediate is set, or else the error AdAvailability holds for this
        // position.
        if (!adAvailability.isCacheAvailable(this.wrapperUnitAd.adPositionId)) {
            if (debug) {
                Log.d("Vib.IntersititalFullVideoAdLoaderImp", ": 缓存可用，不用重新请求广告");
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
            Log.d("Vib.IntersititalFullVideoAdLoaderImp", "开始请求全屏视频广告 wrapperUnitAd = " + this.wrapperUnitAd.toString());
        }

        // Only orientation is set on this request; there is no render type or size, unlike
        // NativeAdLoader.
        final AdRequest.Builder builder = new AdRequest.Builder(this.wrapperUnitAd.thirdUnitId, activity);
        builder.setOrientation(Orientation.VERTICAL);
        final AdRequest nativeAdRequest = builder.build();
        NativeAdWrapper nativeAdLoader = new NativeAdWrapper(activity, nativeAdRequest);
        // showImmediate is stored by the listener as its preload field.
        InterstitialFullVideoLoadListener nativeLoadListener = new InterstitialFullVideoLoadListener(InterstitialFullVideoAdLoader.this, nativeAdLoader, adConfig, listener, showImmediate);
        nativeAdLoader.setListener(nativeLoadListener);
        nativeAdLoader.load();
    }

    /**
     * A static accessor through which InterstitialFullVideoLoadListener checks this loader's debug
     * flag before logging.
     */
    public static boolean isDebug(InterstitialFullVideoAdLoader loader) {
        return loader.debug;
    }
}
