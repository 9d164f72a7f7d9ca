/*
 * Connects splash ad loading to SplashActivityNew: a ready ad is stored and shown, and an error
 * sends the user home.
 */
package app.cleaner;

import android.content.Context;

import com.daldedex.cleaner.cn.biz_splash.ui.SplashActivityNew;

public class SplashAdCallback implements AdWrapperListener {
    public final Context context;
    public final SplashActivityNew splashActivity;

    public SplashAdCallback(SplashActivityNew activity, Context context) {
        this.context = context;
        this.splashActivity = activity;
    }

    @Override
    public void onAdReady(WrapperAd ad) {
        SplashActivityNew.setSplashAd(this.splashActivity, ad);
        // Setting cancelled stops SplashHandler's 0x1001 message from going home, and clearing the
        // handler's messages drops that message outright.
        SplashActivityNew.setCancelled(this.splashActivity, true);

        if (SplashActivityNew.getHandler(this.splashActivity) != null) {
            SplashActivityNew.getHandler(this.splashActivity).removeCallbacksAndMessages(null);
        }
        // If the activity has stopped, the ad stays stored but is not shown here.
        if (!this.splashActivity.wasStopped)
            SplashActivityNew.triggerShowAd(this.splashActivity);

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdError(AdError error) {
        SplashActivityNew.goToHome(this.splashActivity, this.context);
    }
}
