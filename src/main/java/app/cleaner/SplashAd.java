/*
 * Splash ad loader whose constructor accepts a request only when it has an ad unit id, leaving
 * every field unset otherwise. start checks the master switch, answers onComplete(true) while a
 * request runs, rejects a missing activity with error -1000, and otherwise refreshes readiness,
 * records a load event and asks NoFillAdNetwork, whose callback clears the loading flag and
 * reports the failure.
 */
package app.cleaner;

import android.app.Activity;
import android.text.TextUtils;

import app.cleaner.ads.NoFillAdNetwork;

/**
 * <p>描述：开屏广告</p>
 */
public class SplashAd extends SplashAdBase {
    public AdCloseCallback listener;
    public Activity activity;
    public AdRequest config2;
    public String adUnitId;
    public volatile boolean loading;
    public int timeout;
    public AdLoadTracker tracker;

    public SplashAd(Activity activity, AdRequest adRequest) {
        super(activity, adRequest);
        // Returns early when adRequest is null or its ad unit id is empty.
        if (adRequest == null || TextUtils.isEmpty(adRequest.getAdUnitId())) {
            return;
        }
        // The early return also skips this, so a rejected request leaves activity null: new
        // SplashAd(act, null) then start() passes error -1000 to any listener without a tracker
        // report.
        this.activity = activity;
        this.config2 = adRequest;
        this.adUnitId = adRequest.getAdUnitId();
        this.timeout = adRequest.getTimeout();
        this.tracker = new AdLoadTracker(adRequest.getAdUnitId(), AdType.TYPE_SPLASH.typeCode, IdGenerator.generateId());
    }

    @Override
    public void execute(AdCloseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void start() {
        if (AdSdkManager.getCallback() == null || AdSdkManager.getCallback().isEnabled()) {
            if (this.loading) {
                if (this.listener != null) {
                    this.listener.onComplete(this.loading);
                }
                return;
            }
            // Claimed before the activity check; that branch resets it so a later start can try
            // again.
            this.loading = true;

            if (this.activity == null) {
                this.loading = false;
                AdError error = new AdError("-1000", "activityContext is null");
                // A rejected request (no ad unit id) has no tracker.
                if (this.tracker != null) {
                    this.tracker.reportFail(error.getCode(), error.getMessage());
                }
                if (this.listener == null) {
                    return;
                }
                this.listener.onError(error);
                return;
            }
            AdConfigInitializer.refresh();
            this.config2.getSource();
            // Recorded before the network request, so for a started request the load event comes
            // before its failure report.
            this.tracker.reportLoad();
            // The network answers on the main looper; a failed load may be started again.
            NoFillAdNetwork.loadAd(this.adUnitId, AdType.TYPE_SPLASH.typeCode, (code, message) -> {
                this.loading = false;
                AdError error = new AdError(code, message);
                this.tracker.reportFail(error.getCode(), error.getMessage());
                if (this.listener != null) {
                    this.listener.onError(error);
                }
            });
            return;
        }
        AdError error = new AdError("-1011", "广告总开关设置关闭");
        // The tracker is null when the constructor rejected the request, so this check keeps the
        // switch-off path from throwing.
        if (this.tracker != null) {
            this.tracker.reportFail(error.getCode(), error.getMessage());
        }
        if (this.listener == null) {
            return;
        }
        this.listener.onError(error);
    }
}
