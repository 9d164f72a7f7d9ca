/*
 * Splash screen reached at /user/splash. onCreate finds the progress views and calls startSplash.
 * If the user has not agreed yet, startSplash hides the progress and opens /user/agree after one
 * second. Otherwise it starts a 100-step background progress animation and asks for the splash ad
 * configured under code "50001". showSplashAd shows that ad once it has loaded, and goes to
 * /home/main when it hasn't. Static accessors let other classes read and set cancelled,
 * progressCount and splashAd, and trigger showSplashAd or goToHome. The lifecycle methods use
 * pendingJump, wasStopped and the handler to decide whether to go home or retry the ad when the
 * user comes back, and to clear pending work on destroy.
 */
package com.daldedex.cleaner.cn.biz_splash.ui;

import app.cleaner.R;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.cleaner.ActivityNavigator;
import app.cleaner.AdCounter;
import app.cleaner.AdManager;
import app.cleaner.AdPlacement;
import app.cleaner.AdRequester;
import app.cleaner.BaseTrackActivity;
import app.cleaner.SdkContext;
import app.cleaner.SplashAdCallback;
import app.cleaner.SplashAdWrapperFactory;
import app.cleaner.SplashHandler;
import app.cleaner.SplashLayoutListener;
import app.cleaner.SplashPresenter;
import app.cleaner.WrapperAd;

@Route(path = "/user/splash")
public class SplashActivityNew extends BaseTrackActivity {
    public FrameLayout adContainer;
    public LinearLayout adContainerLayout;
    public FrameLayout splashBgView;
    public ProgressBar progressBar;
    /**
     * Read only once, when startProgressAnimation computes progressFraction.
     */
    public int progressCount;
    /**
     * Equals progressCount divided by the bar's max. For example, max 100 and count 50 give 0.5,
     * and count 0 gives 0.0.
     */
    public float progressFraction;
    public TextView progressText;
    public WrapperAd splashAd;
    /**
     * Counts the increments applied on the UI thread. The guard in the animation stops it at 100,
     * and finishProgress forces it to 100.
     */
    public int progressValue;
    /**
     * The animation thread runs this many steps at 70 ms each, so a full run takes about 7 s, the
     * same as timeoutMillis.
     */
    public int maxProgress = 100;
    public String[] requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The animation thread checks this once per step. When it is true, the thread fills the bar
     * and stops.
     */
    public boolean cancelled = false;
    /**
     * The delay of message 4097, which loadSplashAd queues on the handler.
     */
    public long timeoutMillis = 7000;
    /**
     * onPause sets this only while adLoading is true, and onResume then goes home. loadSplashAd
     * resets both flags to false.
     */
    public boolean pendingJump = false;
    public boolean adLoading = false;
    public String statusText = "";

    @Override
    public boolean isThemeEnabled() {
        return false;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new SplashHandler(this);

    public static boolean isCancelled(SplashActivityNew activity) {
        return activity.cancelled;
    }

    public static ProgressBar getProgressBar(SplashActivityNew activity) {
        return activity.progressBar;
    }

    public static void triggerShowAd(SplashActivityNew activity) {
        activity.showSplashAd();
    }

    public static Handler getHandler(SplashActivityNew activity) {
        return activity.handler;
    }

    /**
     * The setters return the assigned value, as an assignment expression would.
     */
    public static boolean setCancelled(SplashActivityNew activity, boolean value) {
        activity.cancelled = value;
        return value;
    }

    public static void goToHome(SplashActivityNew activity, Context context) {
        activity.goToHome(context);
    }

    public static int setProgressCount(SplashActivityNew activity, int value) {
        activity.progressCount = value;
        return value;
    }

    public static WrapperAd setSplashAd(SplashActivityNew activity, WrapperAd ad) {
        activity.splashAd = ad;
        return ad;
    }

    @Override
    public String getPageName() {
        return "splash_page";
    }

    @Override
    public boolean isStatusBarTintEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The views must be looked up before startSplash, because both of its branches use
        // progressBar and progressText.
        this.setContentView(R.layout.activity_splash);
        this.splashBgView = (FrameLayout)this.findViewById(R.id.fl_splash_bg_view);
        this.progressBar = (ProgressBar)this.findViewById(R.id.progress_bar_splash);
        this.progressText = (TextView)this.findViewById(R.id.progress_bar_text);
        this.startSplash(this);
        AdCounter.enabled = true;
    }

    public final void startSplash(final Context context) {
        // A user who has not agreed goes to the agreement page after 1000 ms. If the handler is
        // already gone, the move happens at once.
        if (!SdkContext.isUserAgreed()) {
            this.progressBar.setVisibility(View.GONE);
            this.progressText.setVisibility(View.GONE);
            if (handler != null) {
                handler.postDelayed(() -> goToAgreement(context), 1000L);
            } else {
                goToAgreement(context);
            }
        } else {
            // On the agreed path, the layout listener, the animation and the ad request all start
            // together. The load timeout is queued inside loadSplashAd.
            this.progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new SplashLayoutListener(this));
            this.startProgressAnimation();
            this.loadSplashAd(context);
        }
    }

    public final void goToAgreement(Context context) {
        ActivityNavigator.startActivity(context, BaseTrackActivity.createSourceBundle(getPageName(), "splash"), "/user/agree");
        // Finishing takes the splash off the back stack, so Back from the agreement page doesn't
        // return here.
        finish();
    }

    public final void startProgressAnimation() {
        progressFraction = (float)(1 / (double)this.progressBar.getMax() * this.progressCount);
        // The views can only be touched on the UI thread, so each step posts its increment through
        // runOnUiThread and then sleeps 70 ms on this background thread.
        new Thread(() -> {
            for (int i = 0; i < maxProgress; i++) {
                if (cancelled) {
                    finishProgress();
                    return; // 提前终止动画
                }
                runOnUiThread(() -> {
                    // Increments can still be queued after finishProgress has set 100. This check
                    // drops them, so the text never reads past 100%.
                    if (progressValue >= 100) return; // 再加一层防护
                    progressBar.incrementProgressBy(1);
                    progressValue++;
                    progressText.setText("清理功能准备中" + progressValue + "%…");
                });
                try {
                    Thread.sleep(70);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public final void finishProgress() {
        // Can be called from any thread. It sets the bar and text to 100 whatever their current
        // value.
        runOnUiThread(() -> {
            progressBar.setProgress(100);
            progressValue = 100;
            progressText.setText("清理功能准备中" + progressValue + "%…");
        });
    }

    public final void showSplashAd() {
        // When there is no ad, the ad is not loaded, or the activity is finishing, it goes home.
        if (splashAd == null || !splashAd.isLoaded() || isFinishing()) {
            // The static goToHome calls the instance goToHome with this activity as the context.
            goToHome(this);
            return;
        }
        // The bar is filled before the ad appears.
        finishProgress();

        // adContainer and adContainerLayout are assigned in loadSplashAd, so this needs
        // loadSplashAd to have run. After 250 ms both containers are made visible and the ad is
        // drawn into adContainer.
        adContainer.postDelayed(() -> {
            adContainerLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            splashAd.show(this, adContainer, new SplashPresenter(this));
        }, 250);
    }

    public final void loadSplashAd(final Context context) {
        pendingJump = false;
        adLoading = false;

        // The handler is null after onDestroy, in which case no timeout is queued.
        if (handler != null) {
            // 加载超时消息
            handler.sendEmptyMessageDelayed(4097, timeoutMillis);
        }

        // The ad containers are looked up here and not in onCreate, so showSplashAd depends on
        // this method having run first.
        adContainerLayout = (LinearLayout) findViewById(R.id.ll_spalsh_ad_view);
        adContainer = (FrameLayout) findViewById(R.id.splash_ad_container);

        String code = "50001";
        AdPlacement placement = AdManager.getAdConfig(code).getPlacement(code);
        // With no placement or no requester, nothing is requested and splashAd stays null. A later
        // showSplashAd then goes home.
        if (placement != null) {
            AdRequester requester = SplashAdWrapperFactory.createRequester(
                    placement.adType,
                    placement.placementId,
                    placement.appId
            );
            if (requester != null) {
                requester.load(code, this, new SplashAdCallback(this, context));
            }
        }
    }



    public final void goToHome(Context context) {
        // The bar is completed before routing to /home/main and finishing the splash.
        finishProgress();
        ActivityNavigator.startActivity(context, BaseTrackActivity.createSourceBundle(getPageName(), "splash"), "/home/main");
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.splashAd != null) {
            this.splashAd.destroy();
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    @Override
    public void onPause() {
        // Leaving the page while an ad is loading defers the jump home until onResume.
        super.onPause();
        if (this.adLoading) {
            this.pendingJump = true;
        }
    }

    public boolean wasStopped = false;

    @Override
    public void onStop() {
        super.onStop();
        // Marks that the page went fully out of view, so the next onResume knows to retry the ad.
        this.wasStopped = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back after onStop tries the ad again once the user has agreed. When there is no
        // usable ad, that call already goes home.
        if (wasStopped) {
            wasStopped = false;
            if (SdkContext.isUserAgreed()) {
                showSplashAd();
            }
        }
        // A pendingJump set in onPause sends the user home when they return.
        if (this.pendingJump) {
            goToHome(this);
        } else {
            this.pendingJump = false;
        }
    }

}
