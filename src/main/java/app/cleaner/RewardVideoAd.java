/*
 * Reward video loader: load goes ahead when no SDK callback exists or it reports enabled, answers
 * onComplete(true) while a request runs, and otherwise marks loading, refreshes network readiness
 * and asks NoFillAdNetwork, whose callback clears the flag and reports the failure. A disabled
 * switch sends the switch-off error to tracker and listener.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.cleaner.ads.NoFillAdNetwork;

/**
 * <p>描述：激励广告</p>
 */
@SuppressLint("LongLogTag")
public class RewardVideoAd extends BaseAd {

    public Activity activity;
    public volatile boolean loading;
    public Handler handler = new Handler(Looper.getMainLooper());
    public AdShowCallback listener;
    public String adId = "-1";
    public int sortIndex = -1;
    public String adSource = "none";
    public AdLoadTracker tracker;


    public RewardVideoAd(Activity activity, AdRequest adRequest) {
        super(activity, adRequest);
        this.activity = activity;
        // The tracker's unit id and type code become the network request's arguments in load.
        this.tracker = new AdLoadTracker(adRequest.getAdUnitId(), AdType.TYPE_FULLVIDEO.typeCode, IdGenerator.generateId());

    }

    @Override
    public void load() {
        if (AdSdkManager.getCallback() == null || AdSdkManager.getCallback().isEnabled()) {
            if (!this.loading) {
                // Set before the request, so a second load meanwhile takes the onComplete branch
                // instead of starting another.
                this.loading = true;
                AdConfigInitializer.refresh();
                // The network answers on the main looper; a failed load may be started again.
                NoFillAdNetwork.loadAd(this.tracker.adUnitId, this.tracker.adType, (code, message) -> {
                    this.loading = false;
                    AdError error = new AdError(code, message);
                    this.tracker.reportFail(error.getCode(), error.getMessage());
                    if (this.listener != null) {
                        this.listener.onError(error);
                    }
                });
                return;
            } else if (this.listener != null) {
                this.listener.onComplete(this.loading);
            }
        } else {
            // The tracker is always set here, since this constructor has no early return.
            AdError error = new AdError("-1011", "广告总开关设置关闭");
            this.tracker.reportFail(error.getCode(), error.getMessage());
            if (this.listener == null) {
                return;
            }
            this.listener.onError(error);
        }

    }


    @Override
    public void setListener(AdShowCallback showCallback) {
        this.listener = showCallback;
    }


}
