/*
 * Starts a full-screen video ad request for one wrapped unit after checking it against the
 * position settings from AdManager. Each failed check reports an AdError to the listener and
 * stops. Otherwise the unit's position id may be replaced by the one AdManager maps to, and
 * AdAvailability decides whether a request is made. When it is, a SplashAdWrapper is loaded with a
 * vertical AdRequest. Load results come back through FullVideoLoadListener, which reads this
 * loader's debug flag through isDebug.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

/**
 * 封装request，加载全屏视频广告
 */
@SuppressLint("LongLogTag")
public class FullVideoAdLoader implements AdRequester {
    public WrapperUnitAd wrapperUnitAd;
    /**
     * Off by default. When true, each step here writes a debug log line, and so does the listener.
     */
    public boolean debug = false;

    public FullVideoAdLoader(WrapperUnitAd wrapperUnitAd) {
        this.wrapperUnitAd = wrapperUnitAd;
    }

    public static boolean isDebug(FullVideoAdLoader loader) {
        return loader.debug;
    }

    @Override
    public void load(String adPositionId, Activity activity, AdWrapperListener listener) {
        // Behaves like the four-argument form with showImmediate false.
        load(adPositionId, activity, listener, false);
    }

    @Override
    public void load(String adPositionId, Activity activity, AdWrapperListener listener, boolean showImmediate) {
        // AdManager is looked up by the incoming position id, both here and for the id mapping
        // further down.
        final AdConfig adConfig = AdManager.getInstance(adPositionId).getAdConfig(adPositionId);
        if (adConfig == null) {
            if (debug) {
                Log.d("Vib.FullVideoAdLoaderImp", "adPositionInfo 不能为空");
            }
            if (listener != null) {
                listener.onAdError(new AdError(AdErrorCode.AD_POSISTION_NULL.code, AdErrorCode.AD_POSISTION_NULL.message));
            }
            return;
        }
        if (!adConfig.enabled) {
            if (debug) {
                Log.d("Vib.FullVideoAdLoaderImp", "adPositionInfo 广告云控开关已关闭");
            }
            if (listener != null) {
                listener.onAdError(new AdError(AdErrorCode.AD_POSISTION_ENABLE_CLOSE.code, AdErrorCode.AD_POSISTION_ENABLE_CLOSE.message));
            }
            return;
        }

        if (this.wrapperUnitAd == null) {
            if (debug) {
                Log.d("Vib.FullVideoAdLoaderImp", "wrapperUnitAd 不能为空");
            }
            if (listener != null) {
                listener.onAdError(new AdError(AdErrorCode.AD_WRAPPER_UNIT_NULL.code, AdErrorCode.AD_WRAPPER_UNIT_NULL.message));
            }
            return;
        }
        if (debug) {
            Log.d("Vib.FullVideoAdLoaderImp", "loadAd: before adPositionId : " + this.wrapperUnitAd.adPositionId);
        }
        // The mapped id is written onto the wrapperUnitAd object itself, so it stays changed for
        // later loads and for anything else holding that object. An empty mapping keeps the
        // current id.
        String loadAdPositionId = AdManager.getInstance(adPositionId).getAdPositionId(adConfig.adPositionId);
        if (!TextUtils.isEmpty(loadAdPositionId)) {
            this.wrapperUnitAd.adPositionId = loadAdPositionId;
        }
        if (debug) {
            Log.d("Vib.FullVideoAdLoaderImp", "loadAd: after adPositionId : " + this.wrapperUnitAd.adPositionId);
        }

        // 找到unitId，AdRequest设值，SplashAdWrapper生成
        AdAvailability adAvailability = AdAvailability.getInstance();
        // A request goes out only when isCacheAvailable returns true. Otherwise showImmediate
        // chooses between calling onAdShow and passing on the error AdAvailability gives for that
        // position.
        if (!adAvailability.isCacheAvailable(this.wrapperUnitAd.adPositionId)) {
            if (debug) {
                Log.d("Vib.FullVideoAdLoaderImp", ": 缓存可用，不用重新请求广告");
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
            Log.d("Vib.FullVideoAdLoaderImp", "开始请求全屏视频广告 wrapperUnitAd = " + this.wrapperUnitAd.toString());
        }

        // thirdUnitId is the field that WrapperAdInfo.buildAdInfo fills from the chosen entry's
        // ad_id; it stays unset when no entry was chosen.
        final AdRequest.Builder builder = new AdRequest.Builder(this.wrapperUnitAd.thirdUnitId, activity);
        builder.setOrientation(Orientation.VERTICAL);
        AdRequest splashAdRequest = builder.build();
        SplashAdWrapper splashAd = new SplashAdWrapper(activity, splashAdRequest);
        // showImmediate is handed on as the listener's preload value.
        FullVideoLoadListener fullVideoLoadListener = new FullVideoLoadListener(FullVideoAdLoader.this, splashAd, adConfig, listener, showImmediate);
        splashAd.setListener(fullVideoLoadListener);
        splashAd.load();
    }
}
