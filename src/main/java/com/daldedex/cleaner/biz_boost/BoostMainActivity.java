/*
 * Runs a timed memory-boost screen: after a short delay it reads the running apps, then plays
 * three handler-posted phases that count them, kill their processes while a rocket shakes and the
 * background changes colour, and finally fly the rocket off and hand over to a result runnable.
 * The rocket entry and radar start on their own, 300 ms after creation. A random percentage
 * between 10 and 30 is shown and saved to prefs. Ads are requested at creation (fullscreen and
 * banner) and again in the kill phase (interstitial). Delayed steps go through one main-looper
 * handler, whose queue is cleared in onDestroy along with the animations.
 */
package com.daldedex.cleaner.biz_boost;

import app.cleaner.R;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.cleaner.ShiftyTextView;
import com.daldedex.cleaner.common.view.BoldTextView;
import com.daldedex.cleaner.pub.ui.widget.FallingView;
import com.daldedex.cleaner.pub.ui.widget.RadarLayout;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;
import java.util.Random;

import app.cleaner.AdConfig;
import app.cleaner.AdItemSource;
import app.cleaner.AdLauncher;
import app.cleaner.AdManager;
import app.cleaner.AdRequester;
import app.cleaner.AdWrapperFactory;
import app.cleaner.AnimationHelper;
import app.cleaner.AppContext2;
import app.cleaner.BaseTrackActivity;
import app.cleaner.BatteryAwareScheduler;
import app.cleaner.BoostBackClickListener;
import app.cleaner.BoostResultListener;
import app.cleaner.BoostResultRunnable;
import app.cleaner.ColorIds;
import app.cleaner.ColorResolver;
import app.cleaner.CommonRetainDialog;
import app.cleaner.ComponentRegistry;
import app.cleaner.DialogManager;
import app.cleaner.FormatUtils;
import app.cleaner.ExitDialogListener;
import app.cleaner.FloatingParticle;
import app.cleaner.MemorySpeedBannerAdapter;
import app.cleaner.PrefsStore;
import app.cleaner.ProcessInfo;
import app.cleaner.ScreenMetrics;
import app.cleaner.StatusCodes;
import app.cleaner.WrapperAdManager;

/**
 * 内存加速页：扫描后台应用，结束这些应用并播放加速动画。
 */
@Route(path = "/boost/boost")
public class BoostMainActivity extends BaseTrackActivity {
    public ShiftyTextView runningAppAmountText;

    public BoldTextView allAppAmountText;
    public TextView runningAppText;
    public RelativeLayout memorySuccessLayout;
    public BoldTextView memoryPercentText;
    public RelativeLayout runningAppAmountLayout;
    public RelativeLayout killAppAmountLayout;
    public ShiftyTextView killAppAmountText;
    public LinearLayout killAppLayout;
    public TextView appNameText;
    public Banner appBanner;
    public RelativeLayout rocketLayout;
    public ImageView endGasImage;
    public ImageView smokeImage;
    public ImageView airImage;
    public ImageView bottomCloudImage;
    public RadarLayout centerMemoryView;
    public RelativeLayout rootLayout;
    public LottieAnimationView successAnimation;
    public FallingView fallingView;
    /**
     * Running apps passed to startBoost; killRunningApps reads this list, so it stays null until
     * the scan has delivered a list.
     */
    public List<ProcessInfo> appList;
    public ValueAnimator backgroundColorAnimator;
    public AnimatorSet rocketAnimatorSet;
    public TranslateAnimation shakeAnimation;
    public TranslateAnimation rocketAnimation;
    public MemorySpeedBannerAdapter bannerAdapter;

    /**
     * Size of appList, used as the upper end of both rolling counters and as the total shown after
     * the slash.
     */
    public int runningAppCount;
    /**
     * Screen height in pixels, captured before the rocket entry runnable converts it to dp for the
     * rocket's start offset.
     */
    public int deviceHeight;
    /**
     * Displayed freed-memory figure, always in 10..30 because of the bounds given to randomInt.
     */
    public long randomPercent;
    /**
     * Bound to the main looper, so every posted phase runs on the UI thread and may touch views
     * directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Becomes true when the kill phase starts.
     */
    public boolean boosting = false;
    /**
     * Set by the first startBoost call so later calls return without rescheduling the phases.
     */
    public boolean scanStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost_main);
        // Views must be bound first, because startBoostAnimation immediately writes
        // memoryPercentText and configures fallingView.
        bindViews();
        startBoostAnimation();
        showFullscreenAd();
        showBannerAd();
    }

    public final void bindViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.boost_title));
        findViewById(R.id.title_layout).setOnClickListener(new BoostBackClickListener(this));
        fallingView = findViewById(R.id.fall_view);
        runningAppText = findViewById(R.id.tv_running_app);
        memorySuccessLayout = findViewById(R.id.rl_memory_success);
        memoryPercentText = findViewById(R.id.tv_memory_percent);
        runningAppAmountLayout = findViewById(R.id.rl_running_app_amount);
        runningAppAmountText = findViewById(R.id.tv_running_app_amount);
        runningAppAmountText = findViewById(R.id.tv_running_app_amount);
        killAppAmountLayout = findViewById(R.id.rl_kill_app_amount);
        killAppAmountText = findViewById(R.id.tv_kill_app_amount);
        allAppAmountText = findViewById(R.id.tv_all_app_amount);
        killAppLayout = findViewById(R.id.ll_kill_app);
        killAppLayout = findViewById(R.id.ll_kill_app);
        appNameText = findViewById(R.id.tv_app_name);
        appBanner = findViewById(R.id.banner_app);
        rocketLayout = findViewById(R.id.rl_rocket);
        endGasImage = findViewById(R.id.img_end_gas);
        smokeImage = findViewById(R.id.img_smoke);
        airImage = findViewById(R.id.img_air);
        bottomCloudImage = findViewById(R.id.img_bottom_cloud);
        centerMemoryView = findViewById(R.id.fl_center_memory);
        rootLayout = findViewById(R.id.rl_boost_root);
        successAnimation = findViewById(R.id.lottie_anim_opt_success);
    }

    public final void startBoostAnimation() {
        // randomInt(10, 30) computes length 30 - 10 + 1 = 21, so nextInt(21) gives 0..20 and the
        // result is 10..30 inclusive.
        randomPercent = randomInt(10, 30);
        memoryPercentText.setText(randomPercent + "%");
        PrefsStore.putLong("virus_boost_ram_space", randomPercent);
        deviceHeight = ScreenMetrics.getScreenHeight();
        initFallingView();
        // The component may be absent; then only the delayed loadRunningApps path supplies the app
        // list.
        BatteryAwareScheduler job = ComponentRegistry.getComponent(BatteryAwareScheduler.class);
        // Scheduled before the optional job starts; because startBoost acts only on its first
        // call, whichever list arrives first drives the animation.
        loadRunningApps();
        if (job != null) {
            job.addListener(new BoostResultListener(this, job));
            job.start();
        }
        // Rocket entry starts 300 ms after creation, independent of when the app list arrives.
        handler.postDelayed(new RocketLaunchRunnable(), 300);
    }


    public final void loadRunningApps() {
        // The lookup and icon loading run 1500 ms later on the main thread, since the handler uses
        // the main looper.
        handler.postDelayed(() -> {
            List<ProcessInfo> apps = AdItemSource.getRunningApps();
            for (ProcessInfo app : apps) {
                String pkg = app.getPackageName();
                app.setIcon(AppContext2.getAppIcon(AppContext2.getContext(), pkg));
            }
            startBoost(apps);
        },  1500);
    }

    public final void initFallingView() {
        Drawable drawable = getResources().getDrawable(R.drawable.boost_icon_rocket_airflow);
        FloatingParticle.Builder builder = new FloatingParticle.Builder(drawable);
        builder.setSpeed(160, false);
        builder.setScale(FormatUtils.dpToPx(6.0f), FormatUtils.dpToPx(150.0f), false);
        builder.setRotation(0, true, true);
        // Spawns 28 particles but keeps the view invisible; the kill phase makes it visible.
        fallingView.spawnParticles(builder.build(), 28);
        fallingView.setVisibility(View.INVISIBLE);
    }

    public final void startColorAnimation() {
        backgroundColorAnimator = ObjectAnimator.ofInt(rootLayout,
                "backgroundColor", ColorResolver.getColor(this, ColorIds.color_D0402D),
                ColorResolver.getColor(this, ColorIds.color_00B565));
        backgroundColorAnimator.setDuration(3000);
        // ArgbEvaluator blends each colour channel separately; plain int interpolation of the
        // packed colour values would give wrong intermediate colours.
        backgroundColorAnimator.setEvaluator(new ArgbEvaluator());
        backgroundColorAnimator.start();
    }

    public static void startBoost(BoostMainActivity activity, List<ProcessInfo> apps) {
        activity.startBoost(apps);
    }

    public static int randomInt(BoostMainActivity activity, int startInt, int endInt) {
        return activity.randomInt(startInt, endInt);
    }

    public final void startBoost(List<ProcessInfo> apps) {
        // Only the first delivered list is used; later calls return before touching appList or
        // posting phases.
        if (scanStarted) return;
        scanStarted = true;
        appList = apps;
        runningAppCount = apps.size();
        // With no apps, the banner and the first two phases are skipped and the done phase runs
        // after 3 s, so there is no shake, colour animation, particles or interstitial; the done
        // listener sets the final background colour directly.
        if (runningAppCount <= 0) {
            handler.postDelayed(new BoostDoneRunnable(), 3000);
            return;
        }
        setupBanner(apps);
        // 第1阶段：显示后台应用数量
        handler.postDelayed(new ScanRunningAppsRunnable(), 1500);
        // 第2阶段：结束后台应用，开始加速动画
        handler.postDelayed(new KillAppsRunnable(), 3200);
        // 第3阶段：飞船飞出，播放加速完成动画
        handler.postDelayed(new BoostDoneRunnable(), 8000);
    }
    /**
     * 初始化 Banner：禁用手势滚动，旋转90°使横向滚动变为纵向。
     */
    public final void setupBanner(List<ProcessInfo> apps) {
        bannerAdapter = new MemorySpeedBannerAdapter(apps);
        appBanner.setRotation(90);

        // Pages advance every 700 ms with a 300 ms scroll; the alpha transformer is given 0f, and
        // user swipes are disabled so only the loop moves the list.
        appBanner.setAdapter(bannerAdapter)
                .setLoopTime(700)
                .setScrollTime(300)
                .addPageTransformer(new AlphaPageTransformer(0f))
                .setUserInputEnabled(false);
    }

    /**
     * 第1阶段：扫描后台
     */
    public class ScanRunningAppsRunnable implements Runnable {
        @Override
        public void run() {
            // Both views fade in over 500 ms while the counter rolls from 1 up to runningAppCount
            // over 1500 ms.
            AnimationHelper.fade(runningAppText, 0, 1, 500);
            AnimationHelper.fade(runningAppAmountLayout, 0, 1, 500);
            runningAppText.setText(R.string.boosting_running_app);
            runningAppAmountText.setDuration(1500);
            runningAppAmountText.setRange("1", String.valueOf(runningAppCount));
        }
    }

    /**
     * 第2阶段：结束后台应用，滚动展示应用并抖动飞船
     */
    public class KillAppsRunnable implements Runnable {
        @Override
        public void run() {
            boosting = true;
            // Kills every package in appList before the banner starts scrolling through the same
            // list.
            killRunningApps();
            appBanner.start();

            runningAppText.setText(R.string.boosting_killing_app);
            // The radar view fades out here and fades back in when the rocket has left in the done
            // phase.
            AnimationHelper.fade(centerMemoryView, 1, 0, 300);
            AnimationHelper.fade(runningAppAmountLayout, 1, 0, 300);
            AnimationHelper.fade(killAppAmountLayout, 0, 1, 500);
            AnimationHelper.fade(killAppLayout, 0, 1, 500);
            AnimationHelper.fade(airImage, 0, 1, 500);

            // Total goes in its own view; the killed counter rolls from 1 to the same total over 4
            // s with a "/" postfix beside it.
            allAppAmountText.setText(String.valueOf(runningAppCount));
            killAppAmountText.setDuration(4000);
            killAppAmountText.setRange("1", String.valueOf(runningAppCount));
            killAppAmountText.setPostfixString("/");
            // Kept in a field so onDestroy can cancel the repeating shake.
            shakeAnimation = AnimationHelper.slideRepeat(rocketLayout, 50, -2f, 2, 0.f, 0.f,
                    new AccelerateInterpolator());
            // Particles appear only from this phase on; the done listener fades them out.
            fallingView.setVisibility(View.VISIBLE);
            // Red-to-green background change over 3 s runs alongside the 4 s kill counter.
            startColorAnimation();
            showInterstitialAd();
        }
    }

    /**
     * 第3阶段：加速完成 —— 飞船向上飞出，播放动画
     */
    public class BoostDoneRunnable implements Runnable {
        public final BoostMainActivity activity = BoostMainActivity.this;

        @Override
        public void run() {
            // Rocket slides 425 units up over 500 ms; the listener below runs the finishing steps
            // when the slide ends.
            rocketAnimation = AnimationHelper.slide(rocketLayout, 500, 0.0f, 0, 0.0f, -425,
                    new LinearInterpolator());
            runningAppText.setText("已加速");
            rocketAnimation.setAnimationListener(new BoostDoneAnimationListener());
        }
        public class BoostDoneAnimationListener implements Animation.AnimationListener {
            public final BoostDoneRunnable runnable = BoostDoneRunnable.this;

            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Launch code derives from mode 31 and the page's open type.
                AdLauncher.launch(BoostMainActivity.this, StatusCodes.getCodeForMode(31, getOpenType()));
                centerMemoryView.stop();
                // Sets the final colour explicitly, which also covers the zero-app path where the
                // colour animation never ran.
                rootLayout.setBackgroundColor(getResources().getColor(ColorIds.color_00B565));
                rocketLayout.setVisibility(View.INVISIBLE);
                AnimationHelper.fade(runningAppText, 1, 0, 300);
                AnimationHelper.fade(killAppLayout, 1, 0, 300);
                AnimationHelper.fade(fallingView, 1, 0, 300);
                AnimationHelper.fade(killAppAmountLayout, 1, 0, 300);
                AnimationHelper.fade(centerMemoryView, 0, 1, 300);
                // The 300 ms delay matches the fades just started, so the result step runs after
                // they finish.
                handler.postDelayed(new BoostResultRunnable(this), 300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }
    }

    /**
     * 飞船入场：底部云层上移，飞船从底部升到位后开始雷达扫描。
     */
    public class RocketLaunchRunnable implements Runnable {

        @Override
        public void run() {
            bottomCloudImage.setVisibility(View.VISIBLE);
            // Cloud moves from 140 to 0 over 500 ms and is removed from layout when its animator
            // ends.
            rocketAnimatorSet = AnimationHelper.translateY(bottomCloudImage, 500, 140.0f, 0);
            rocketAnimatorSet.addListener(new RocketAnimatorListener());
            rocketLayout.setVisibility(View.VISIBLE);
            // Start offset is screen height in dp minus 214; for example a 2400 px screen at
            // density 3 gives 800 - 214 = 586, sliding to 0 over 500 ms.
            rocketAnimation = AnimationHelper.slide(rocketLayout, 500, 0.0f, 0, FormatUtils.pxToDp(deviceHeight) - 214.0f, 0,
                    new DecelerateInterpolator());
            rocketAnimation.setAnimationListener(new RocketLandListener());
        }

        public class RocketAnimatorListener implements Animator.AnimatorListener {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                bottomCloudImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }

        public class RocketLandListener implements Animation.AnimationListener {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the rocket lands, smoke fades out, exhaust gas fades in and the radar
                // starts.
                endGasImage.setVisibility(View.VISIBLE);
                AnimationHelper.fade(smokeImage, 1, 0, 500);
                AnimationHelper.fade(endGasImage, 0, 1, 500);
                centerMemoryView.start();
            }
            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }
        }
    }

    /**
     * Precondition: Random.nextInt needs a positive bound, so when endInt < startInt the code
     * falls back to startInt as the bound, and startInt must then be positive; randomInt(5, 3)
     * gives length -1, bound 5, result 5..9.
     */
    public final int randomInt(int startInt, int endInt) {
        Random random = new Random();
        int length = endInt - startInt + 1;
        if (0 >= length) {
            length = startInt;
        }
        return random.nextInt(length) + startInt;
    }

    public final void killRunningApps() {
        // Empty or missing list kills nothing.
        if (appList != null && appList.size() > 0) {
            for (ProcessInfo app : appList) {
                AppContext2.killProcess(app.getPackageName(), 0);
            }
        }
    }

    public final void showInterstitialAd() {
        // Interstitial uses the pop code for mode 1, whereas showFullscreenAd uses the plain code
        // for the same mode.
        WrapperAdManager.getInstance(AppContext2.getContext())
                .loadAd(StatusCodes.getPopCodeForMode(1, getOpenType()),
                        this, null);
    }
    public final void showBannerAd() {
        // Mode 45 with the current open type selects the banner slot; without a config or a
        // requester no ad is loaded.
        String bannerCode = StatusCodes.getPopCodeForMode(45, getOpenType());
        AdConfig config = AdManager.getAdGroup(bannerCode).getAdConfig(bannerCode);
        if (config != null) {
            AdRequester requester = AdWrapperFactory.createRequester(bannerCode, config);
            if (requester != null) {
                requester.load(bannerCode, this, null);
            }
        }
    }

    public final void showFullscreenAd() {
        // Same lookup as the banner ad, but keyed by the code for mode 1.
        String code = StatusCodes.getCodeForMode(1, getOpenType());
        AdConfig config = AdManager.getAdGroup(code).getAdConfig(code);
        if (config != null) {
            AdRequester requester = AdWrapperFactory.createRequester(code, config);
            if (requester != null) {
                requester.load(code, this, null);
            }
        }
    }

    @Override
    public String getPageName() {
        return "boost_main_page";
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the page directly; it opens the retain dialog, and its listener
        // decides whether to leave.
        showExitDialog();
    }

    public final void showExitDialog() {
        // Asks whether to keep boosting, with "continue boosting" and "next time" as the two
        // choices.
        CommonRetainDialog dialog = new CommonRetainDialog(this,
                "正在努力加速手机内存，是否继续？", "继续加速", "下次再来");
        dialog.setListener(new ExitDialogListener(this, dialog));
        DialogManager.show(dialog);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Halts the banner loop while the page is hidden.
        appBanner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimationHelper.cancelAll();
        if (rocketAnimatorSet != null) {
            rocketAnimatorSet.cancel();
            rocketAnimatorSet = null;
        }

        if (rocketAnimation != null) {
            rocketAnimation.cancel();
            rocketAnimation = null;
        }

        if (shakeAnimation != null) {
            shakeAnimation.cancel();
            shakeAnimation = null;
        }
        if (successAnimation != null) {
            successAnimation.cancelAnimation();
        }

        if (backgroundColorAnimator != null) {
            // Listeners are removed before cancel, so cancelling triggers no end or cancel
            // callbacks.
            backgroundColorAnimator.removeAllListeners();
            backgroundColorAnimator.cancel();
        }

        // Drops pending phase runnables, the result runnable and the delayed app load, so none of
        // them run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);

        appBanner.destroy();

        centerMemoryView.stop();


    }
}
