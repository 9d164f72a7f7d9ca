/*
 * Native ad loader that gates loadAd on the global master switch and reports funnel events: when
 * enabled it logs a first funnel step and, if a load is marked as running, logs that too and tells
 * the listener onComplete(true); when disabled it reports the switch-off error to tracker and
 * listener.
 */
package app.cleaner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * <p>描述：原生广告</p>
 */
public class NativeAd extends NativeAdLoaderBase {

    public Activity activity;
    public AdRequest config;
    public int count = 0;
    public Handler handler = new Handler(Looper.getMainLooper());
    public AdErrorCallback listener2;
    public String adSource = "none";
    public AdLoadTracker tracker;
    public volatile boolean loading;  //是否正在加载


    public NativeAd(Activity activity, AdRequest config) {
        super(activity, config);
        this.activity = activity;
        this.config = config;
        config.getType();
        AdRenderType type = AdRenderType.TYPE_EXPRESS_AD;
        this.tracker = new AdLoadTracker(config.getAdUnitId(), AdType.TYPE_NATIVE.typeCode, IdGenerator.generateId());
    }

    @Override
    public void showAd(AdErrorCallback pluginErrorCallbackl) {
        // Only stores the callback; loadAd is what notifies it, so set this before loading.
        this.listener2 = pluginErrorCallbackl;
    }

    @Override
    public void loadAd() {
        // A null SDK callback counts as enabled, the same as isEnabled returning true.
        if (AdSdkManager.getCallback() == null || AdSdkManager.getCallback().isEnabled()) {
            this.tracker.reportEvent("load_funnel_1");
            if (this.loading) {
                this.tracker.reportEvent("load_funnel_loading");
                if (this.listener2 != null) {
                    this.listener2.onComplete(this.loading);
                }
            }
        } else {
            AdError error = new AdError("-1011", "广告总开关设置关闭");
            this.tracker.reportFail(error.getCode(), error.getMessage());
            if (this.listener2 == null) {
                return;
            }
            this.listener2.onError(error);
        }
    }
}
