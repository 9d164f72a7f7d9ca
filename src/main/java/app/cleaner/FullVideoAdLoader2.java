/*
 * Loads an ad by first checking the global ad switch, then refusing overlapping loads, then asking
 * NoFillAdNetwork. Every failure is reported to the tracker and to the callback stored by showAd.
 * Because showAd only stores that callback, it must be called before loadAd for the results to
 * reach a listener. The network callback here handles failure only, clearing the loading flag so
 * that a new load can start.
 */
package app.cleaner;

import android.app.Activity;

import app.cleaner.ads.NoFillAdNetwork;

public class FullVideoAdLoader2 extends SplashAdLoaderBase {

    public Activity activity;
    /**
     * Volatile, so a thread calling loadAd sees the reset written by the network callback.
     */
    public volatile boolean loading;
    public AdLoadTracker tracker;
    public AdRewardCallback listener3;


    public FullVideoAdLoader2(Activity activity, AdRequest request) {
        super(activity, request);
        this.activity = activity;
        if (request != null) {
            tracker = new AdLoadTracker(request.getAdUnitId(), AdType.TYPE_REWARD.typeCode, IdGenerator.generateId());
        }
    }

    @Override
    public void showAd(AdRewardCallback listener) {
        // Only stores the callback; no ad is shown here.
        listener3 = listener;
    }


    @Override
    public void loadAd() {
        // A null callback from AdSdkManager counts as enabled; only an explicit disabled answer
        // stops the load, with code -1011.
        if (AdSdkManager.getCallback() != null && !AdSdkManager.getCallback().isEnabled()) {
            AdError adError = new AdError("-1011", "广告总开关设置关闭");
            tracker.reportFail(adError.getCode(), adError.getDesc());
            if (this.listener3 != null) {
                this.listener3.onError(adError);
                return;
            }
            return;
        }
        // A load already in flight is not restarted; the listener gets onComplete with the flag,
        // which is always true at this point.
        if (loading) {
            if (this.listener3 != null) {
                listener3.onComplete(loading);
            }
            return;
        }
        // Set before the request starts, so a repeat call while loading takes the branch above.
        loading = true;
        AdConfigInitializer.refresh();
        // The network answers on the main looper; a failed load may be started again, and no
        // reward is granted.
        NoFillAdNetwork.loadAd(tracker.adUnitId, tracker.adType, (code, message) -> {
            loading = false;
            AdError error = new AdError(code, message);
            tracker.reportFail(error.getCode(), error.getDesc());
            if (listener3 != null) {
                listener3.onError(error);
            }
        });
    }


    public String lastErrorCode = "-1";
    public int requestCode = -1;
    public String rewardStatus = "none";
}
