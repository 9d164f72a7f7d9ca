package app.cleaner;

import android.app.Activity;

import app.cleaner.ads.NoFillAdNetwork;

/**
 * <p>描述：原生模板广告</p>
 * The listener set before load receives its result.
 */
public class NativeAd2 {
    public Activity activity;
    public AdRequest config;
    public volatile boolean loading;
    public AdErrorCallback listener;
    public AdLoadTracker tracker;

    public NativeAd2(Activity activity, AdRequest config) {
        this.activity = activity;
        this.config = config;
        // There is one tracker per instance, so every load of this object shares one generated id.
        this.tracker = new AdLoadTracker(config.getAdUnitId(), AdType.TYPE_NATIVE.typeCode, IdGenerator.generateId());
    }

    public void setListener(AdErrorCallback listener) {
        this.listener = listener;
    }

    public void load() {
        // A null global callback counts as enabled; a switched-off one reports -1011.
        if (AdSdkManager.getCallback() != null && !AdSdkManager.getCallback().isEnabled()) {
            AdError error = new AdError("-1011", "广告总开关设置关闭");
            // The failure is reported even without a listener, so it is tracked either way.
            tracker.reportFail(error.getCode(), error.getMessage());
            if (listener != null) {
                listener.onError(error);
            }
            return;
        }
        // A load in progress is not restarted.
        if (loading) {
            if (listener != null) {
                // This always passes true, since loading is true on this branch.
                listener.onComplete(loading);
            }
            return;
        }
        // This is set before the request so a second load during it takes the in-progress branch.
        loading = true;
        AdConfigInitializer.refresh();
        tracker.reportLoad();
        NoFillAdNetwork.loadAd(tracker.adUnitId, tracker.adType, (code, message) -> {
            // The callback only reports errors. Clearing loading before onError lets the listener
            // retry from inside it.
            loading = false;
            AdError error = new AdError(code, message);
            tracker.reportFail(error.getCode(), error.getMessage());
            if (listener != null) {
                listener.onError(error);
            }
        });
    }
}
