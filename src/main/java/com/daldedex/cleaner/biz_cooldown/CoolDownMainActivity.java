/*
 * Runs the phone cool-down screen as a timed sequence of animations that ends by handing off to a
 * shared result page. onCreate binds the views and loads ads. It starts the cool-down controller,
 * if one is registered, and schedules two posts on the main handler: InitRotationTask after 300
 * ms, which starts a repeating height sweep of the hot-zone view, and a CoolDownRunnable after
 * 1500 ms. startTempTestOnce runs a one-shot temperature count-up, and startTempRise stops the
 * sweep, starts the fan, snow and temperature-rise animations, and can be followed by
 * showResultPage. All animators and posted tasks share the activity's fields and are torn down in
 * onDestroy.
 */
package com.daldedex.cleaner.biz_cooldown;

import app.cleaner.R;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.biz_cooldown.view.CoolDownSnowView;
import com.daldedex.cleaner.common.view.AnimImageView;
import com.daldedex.cleaner.pub.ui.CommonCleanActivity;

import app.cleaner.AdConfig;
import app.cleaner.AdLauncher;
import app.cleaner.AdManager;
import app.cleaner.AdRequester;
import app.cleaner.AdWrapperFactory;
import app.cleaner.AnimationHelper;
import app.cleaner.AppContext2;
import app.cleaner.BaseTrackActivity;
import app.cleaner.ComponentRegistry;
import app.cleaner.CommonRetainDialog;
import app.cleaner.CoolDownController;
import app.cleaner.CoolDownDialogListener;
import app.cleaner.CoolDownListener;
import app.cleaner.CoolDownRunnable;
import app.cleaner.DialogManager;
import app.cleaner.FormatUtils;
import app.cleaner.PrefStore;
import app.cleaner.RandomUtils;
import app.cleaner.SnowStartRunnable;
import app.cleaner.StatusCodes;
import app.cleaner.StringResources2;
import app.cleaner.TempRiseUpdater;
import app.cleaner.TempTestEndListener;
import app.cleaner.CoolDownTemperatureUpdater;
import app.cleaner.TitleClickListener;
import app.cleaner.WrapperAdManager;

/**
 * 功能：手机降温模块的主Activity，负责展示入口界面、降温动画以及结果展示。
 */
@Route(path = "/cool_down/cool_down")
public class CoolDownMainActivity extends BaseTrackActivity {

    public TextView titleView;
    public LinearLayout titleLayout;

    public TextView cpuTipView;
    public TextView phoneTempView;
    public LinearLayout tempLayout;

    public LinearLayout boostTextLayout;
    public TextView boostTitleView;
    public TextView boostContentView;
    public View boostPivotView;
    public LottieAnimationView boostAnimView;
    public RelativeLayout boostRootLayout;

    /**
     * Read from the launching intent, defaulting to 3, and passed unchanged to the result page
     * under the same key.
     */
    public int moduleType;
    public CoolDownSnowView snowView;

    public ImageView centerFanView;
    public RelativeLayout centerFanLayout;

    public ImageView bottomPhoneView;

    public FrameLayout centerPhoneLayout;
    public RelativeLayout tempHotLayout;
    public AnimImageView tempHotView;
    public ImageView cpuScanView;

    /**
     * Non-null only between startRotationAnimation and stopAnimations, which uses that null check
     * so its teardown runs once.
     */
    public ValueAnimator rotateAnimator;

    /**
     * Both listener instances are shared across repeats and set to null by stopAnimations.
     */
    public ValueAnimator.AnimatorUpdateListener updateListener = new HeightUpdateListener();

    public Animator.AnimatorListener repeatListener = new RepeatListener();

    public ValueAnimator scanAnimator;
    public ValueAnimator tempRiseAnimator;
    public ValueAnimator testAnimator;
    /**
     * Random value picked in onCreate; it is both the end value of the rise animation and the
     * number formatted into the result summary.
     */
    public int targetTemp;
    public Handler mainHandler;
    /**
     * The hot-zone layout's own params, captured by InitRotationTask and mutated in place on every
     * sweep frame; null until that task runs.
     */
    public FrameLayout.LayoutParams heightParams;
    /**
     * Previous applied height in pixels, compared against each new frame so that large jumps can
     * be filtered out.
     */
    public int lastHeight;
    public boolean heightChanged;

    /**
     * Flipped on every repeat of the sweep: false grows the height with the animated value, true
     * shrinks it as 180 minus the value.
     */
    public boolean reversed = false;
    public String tempText;
    public long startTime2 = 0;
    public float lastAngle = -1;

    public float lastTemp = -1;
    /**
     * Guard for startTempTestOnce so that repeated triggers run the test animation only once.
     */
    public boolean tempStarted = false;

    public CoolDownMainActivity() {
        // A handler bound to the main looper, so every delayed task below runs on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.lastHeight = 0;
        this.heightChanged = false;
    }

    /**
     * The static pass-throughs below let helper classes that receive the activity read its views
     * and state, and call its private steps.
     */
    public static RelativeLayout getTempHotLayout(CoolDownMainActivity activity) {
        return activity.tempHotLayout;
    }

    public static ImageView getCpuScanView(CoolDownMainActivity activity) {
        return activity.cpuScanView;
    }

    public static void triggerResultPage(CoolDownMainActivity activity) {
        activity.showResultPage();
    }

    public static ValueAnimator getTempRiseAnimator(CoolDownMainActivity activity) {
        return activity.tempRiseAnimator;
    }

    public static Handler getMainHandler(CoolDownMainActivity activity) {
        return activity.mainHandler;
    }

    public static String getTempText(CoolDownMainActivity activity) {
        return activity.tempText;
    }

    public static TextView getPhoneTempView(CoolDownMainActivity activity) {
        return activity.phoneTempView;
    }

    public static CoolDownSnowView getSnowView(CoolDownMainActivity activity) {
        return activity.snowView;
    }

    public static LinearLayout getTempLayout(CoolDownMainActivity activity) {
        return activity.tempLayout;
    }

    public static RelativeLayout getCenterFanLayout(CoolDownMainActivity activity) {
        return activity.centerFanLayout;
    }

    public static void startRotation(CoolDownMainActivity activity, int duration) {
        activity.startRotationAnimation(duration);
    }

    public static void beginTempRise(CoolDownMainActivity activity, float temperature) {
        activity.startTempRise(temperature);
    }

    public static void startTempTest(CoolDownMainActivity activity, float temperature) {
        activity.startTempTestOnce(temperature);
    }

    public static String setTempText(CoolDownMainActivity activity, String text) {
        activity.tempText = text;
        return text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cool_down);
        // 3 is used when the extra is absent.
        this.moduleType = this.getIntent().getIntExtra("key_module_type", 3);
        this.bindViews();
        // The delayed startup task is posted whether or not a controller is registered; only the
        // listener and start() depend on it.
        CoolDownController controller = ComponentRegistry.getComponent(CoolDownController.class);
        this.postDelayedStartup();
        if (controller != null) {
            controller.addListener(new CoolDownListener(this, controller));
            controller.start();
        }
        // Drawn here, before any animation reads it, so the rise animation and the summary show
        // the same number.
        this.targetTemp = RandomUtils.randomInRange(6, 1);
        this.snowView = findViewById(R.id.fallingView);
        this.titleView.setText(this.getString(StringResources2.cooldown_title));
        // The 300 ms delay lets layout finish, so that InitRotationTask reads real layout params
        // from the hot-zone view.
        this.mainHandler.postDelayed(new InitRotationTask(), 300L);
        this.loadAds();
        this.loadBannerAd();
    }

    public final void postDelayedStartup() {
        this.mainHandler.postDelayed(new CoolDownRunnable(this), 1500L);
    }

    public final void bindViews() {
        this.titleView = findViewById(R.id.tv_title);
        this.boostAnimView = findViewById(R.id.lottie_anim_boost_success);
        this.boostRootLayout = findViewById(R.id.rl_boost_root);
        this.boostTextLayout = findViewById(R.id.layout_boost_text_ll);
        this.boostTitleView = findViewById(R.id.layout_boost_text_title);
        this.boostContentView = findViewById(R.id.layout_boost_text_content);
        this.boostPivotView = findViewById(R.id.layout_boost_pivot);
        this.titleLayout = findViewById(R.id.title_layout);
        this.cpuTipView = findViewById(R.id.tv_cpu_tip);
        this.phoneTempView = findViewById(R.id.tv_phone_temp);
        this.tempLayout = findViewById(R.id.ll_temp_view);
        this.centerFanView = findViewById(R.id.img_center_fan);
        this.centerFanLayout = findViewById(R.id.rl_center_fan);
        this.bottomPhoneView = findViewById(R.id.iv_phone_bottom);
        // Tapping the title bar is handled by TitleClickListener, which receives the activity.
        this.findViewById(R.id.title_layout).setOnClickListener(new TitleClickListener(this));
        this.bindTempViews();
    }

    public final void bindTempViews() {
        this.tempHotView = findViewById(R.id.img_temp_hot);
        this.cpuScanView = findViewById(R.id.img_cpu_scan);
        this.tempHotLayout = findViewById(R.id.rl_temp_hot);
        this.centerPhoneLayout = findViewById(R.id.fl_center_phone);
    }

    public final void loadAds() {
        // An ad is requested only when the wrapper returns a config and the factory returns a
        // requester; otherwise the step is skipped silently.
        String code = StatusCodes.getCodeForMode(3, this.getOpenType());
        AdConfig config = AdManager.getAdWrapper(code).getConfig(code);
        if (config != null) {
            AdRequester requester = AdWrapperFactory.createRequester(code, config);
            if (requester != null) {
                requester.load(code, this, null);
            }
        }

        // A second, popup-style ad code is loaded through the wrapper manager regardless of the
        // first request.
        WrapperAdManager.getInstance(AppContext2.getContext()).loadAd(StatusCodes.getPopCodeForMode(3, this.getOpenType()), this, null);
    }

    public final void loadBannerAd() {
        String code = StatusCodes.getPopCodeForMode(45, this.getOpenType());
        AdConfig config = AdManager.getAdWrapper(code).getConfig(code);
        if (config != null) {
            AdRequester requester = AdWrapperFactory.createRequester(code, config);
            if (requester != null) {
                requester.load(code, this, null);
            }
        }

    }

    public final void startRotationAnimation(int duration) {
        this.tempHotView.setVisibility(View.VISIBLE);
        // Each cycle sweeps 0 to 180 linearly; HeightUpdateListener turns the value into a height
        // in dp.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 180.0F);
        animator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator = animator;
        this.rotateAnimator.setDuration(duration);
        this.rotateAnimator.addUpdateListener(this.updateListener);
        this.rotateAnimator.addListener(this.repeatListener);
        // The repeat count keeps the sweep cycling until stopAnimations cancels it.
        this.rotateAnimator.setRepeatCount(536870911);
        this.rotateAnimator.start();

    }

    /**
     * Hides the phone, bottom image and scan line, then cancels the sweep and drops its listeners;
     * a second call does nothing because rotateAnimator is then null.
     */
    public final void stopAnimations() {
        if (this.rotateAnimator != null) {
            this.centerPhoneLayout.setVisibility(View.INVISIBLE);
            this.bottomPhoneView.setVisibility(View.GONE);
            this.cpuScanView.setVisibility(View.INVISIBLE);
            this.rotateAnimator.cancel();
            this.rotateAnimator.removeAllUpdateListeners();
            this.repeatListener = null;
            this.updateListener = null;
            this.rotateAnimator = null;
        }
    }

    public final void startSnowAnimation() {
        this.snowView.post(new SnowStartRunnable(this));
    }

    /**
     * The temperature argument reaches TempRiseUpdater only when the animator is first created;
     * later calls restart it with the first value.
     */
    public final void startTempRise(float temperature) {
        this.stopAnimations();
        this.centerFanLayout.setVisibility(View.VISIBLE);
        AnimationHelper.spin(this.centerFanView, 500);
        this.startSnowAnimation();
        this.cpuTipView.setText(this.getString(StringResources2.cooldown_temperature_tip));
        if (this.tempRiseAnimator == null) {
            // Counts from 0 up to targetTemp over 3 seconds.
            this.tempRiseAnimator = ValueAnimator.ofFloat(0.0F, this.targetTemp).setDuration(3000L);
            this.tempRiseAnimator.addUpdateListener(new TempRiseUpdater(this, temperature));
        }
        this.tempRiseAnimator.start();
    }

    // 温度检测只启动一次
    public final void startTempTestOnce(float temperature) {
        // Later calls return here, so the count-up and its end listener are never run twice.
        if (this.tempStarted) {
            return;
        }
        this.tempStarted = true;
        this.runTempTest(temperature);
    }

    public final void runTempTest(float temperature) {
        this.cpuTipView.setText(this.getString(StringResources2.cooldown_testing_temperature_tip));
        if (this.testAnimator == null) {
            // Counts from 0 to the given temperature over 3 seconds; as with the rise animator, it
            // is built once and reused.
            this.testAnimator = ValueAnimator.ofFloat(0.0F, temperature).setDuration(3000L);
            this.testAnimator.addUpdateListener(new CoolDownTemperatureUpdater(this));
            this.testAnimator.addListener(new TempTestEndListener(this, temperature));
        }
        this.testAnimator.start();
    }

    public final void showResultPage() {
        // The ad launch happens before the finishing check, so it is attempted even when the
        // activity is already closing.
        AdLauncher.launch(this, StatusCodes.getCodeForMode(31, this.getOpenType()));
        String title = this.getString(StringResources2.cooldown_result_title);
        String summary = this.getString(StringResources2.cooldown_result_summary, this.targetTemp);
        // Skipping this block when already finishing stops a second call from opening the result
        // page twice.
        if (!this.isFinishing()) {
            Bundle args = new Bundle();
            // Records when the cool-down last completed, in epoch milliseconds.
            PrefStore.putLong("key_last_cool_down_time", System.currentTimeMillis());
            args.putString("common_clean_arg_nav_title", this.getString(StringResources2.cooldown_title));
            args.putString("common_clean_arg_title", title);
            args.putString("common_clean_arg_summary", summary);
            args.putInt("key_module_type", this.moduleType);
            args.putInt("args_open_type_i", this.getOpenType());
            CommonCleanActivity.Companion.start(args, this.getPageName(), this.getRootFromSource());
            this.finish();
            // Posted after finish() to tell listeners on this bus key that item 3 has changed
            // state.
            LiveEventBus.get("key_main_item_state", Integer.class).post(3);
        }

    }

    public final void showExitDialog() {
        CommonRetainDialog dialog = new CommonRetainDialog(this,
                "正在努力降低手机温度，是否继续？",
                "继续降温",
                "下次再来");
        dialog.setListener(new CoolDownDialogListener(this, dialog));
        DialogManager.show(dialog);
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted: the retain dialog is shown instead of closing, and its listener
        // decides whether to leave.
        this.showExitDialog();
    }

    @Override
    public void onDestroy() {
        // Each animator is cancelled only if it was ever created, because the rise and test
        // animators are built lazily.
        if (this.snowView != null) {
            this.snowView.resetSnow();
        }

        if (this.scanAnimator != null) {
            this.scanAnimator.cancel();
        }

        if (this.tempRiseAnimator != null) {
            this.tempRiseAnimator.cancel();
        }

        if (this.testAnimator != null) {
            // Listeners are removed before cancel, so TempTestEndListener gets no end callback
            // from this teardown.
            this.testAnimator.removeAllListeners();
            this.testAnimator.cancel();
        }


        if (this.boostAnimView != null) {
            this.boostAnimView.cancelAnimation();
        }

        // Called last, so the sweep and its listeners are also released when the screen is
        // destroyed mid-sweep.
        this.stopAnimations();
        AnimationHelper.cancelAll();
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "cooldown_main_page";
    }

    private class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public HeightUpdateListener() {
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            // Example at value 30: the forward pass gives 30 dp and the reversed pass gives 150
            // dp, so the view grows to 180 dp and then shrinks back.
            if (CoolDownMainActivity.this.reversed) {
                CoolDownMainActivity.this.heightParams.height = FormatUtils.dpToPx(180.0F - (Float) animator.getAnimatedValue());
            } else {
                CoolDownMainActivity.this.heightParams.height = FormatUtils.dpToPx((Float) animator.getAnimatedValue());
            }

            // 高度变化过大时不更新布局
            boolean smallChange;
            // A frame is applied only if it differs from the last height by less than 100 px in
            // either direction; a frame that jumps from 0 dp to 180 dp, for example, is skipped.
            if (CoolDownMainActivity.this.lastHeight - CoolDownMainActivity.this.heightParams.height < 100 && CoolDownMainActivity.this.lastHeight - CoolDownMainActivity.this.heightParams.height > -100) {
                smallChange = true;
            } else {
                smallChange = false;
            }

            // On the very first frame lastHeight stays 0, so that frame is compared against 0.
            if (CoolDownMainActivity.this.heightChanged) {
                // The stored height is updated even for a skipped frame, so the frame after it is
                // compared with the skipped value.
                CoolDownMainActivity.this.lastHeight = CoolDownMainActivity.this.heightParams.height;
            }

            CoolDownMainActivity.this.heightChanged = true;
            if (smallChange) {
                // The mutated params are set back on the layout to request a relayout with the new
                // height.
                getTempHotLayout(CoolDownMainActivity.this).setLayoutParams(CoolDownMainActivity.this.heightParams);
            }

        }
    }

    private class InitRotationTask implements Runnable {
        public InitRotationTask() {
        }

        @Override
        public void run() {
            // Must run before the sweep starts, because the update listener writes into these
            // params on every frame.
            CoolDownMainActivity.this.heightParams = (FrameLayout.LayoutParams) getTempHotLayout(CoolDownMainActivity.this).getLayoutParams();
            // The scan line moves up 180 over one second, matching the first 1000 ms sweep cycle.
            AnimationHelper.translateY(getCpuScanView(CoolDownMainActivity.this), 1000, 0.0F, -180.0F);
            startRotation(CoolDownMainActivity.this, 1000);
        }
    }

    private class RepeatListener implements Animator.AnimatorListener {
        public RepeatListener() {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            // Each repeat alternates the direction, so one full grow-and-shrink cycle spans two
            // animator cycles.
            CoolDownMainActivity.this.reversed = !CoolDownMainActivity.this.reversed;
            Log.d("CoolDowMainActivity", "onAnimationRepeat: " + CoolDownMainActivity.this.reversed);
            // The scan line is replayed only when a grow pass begins, i.e. on every second repeat.
            if (!CoolDownMainActivity.this.reversed) {
                AnimationHelper.translateY(getCpuScanView(CoolDownMainActivity.this), 1000, 0.0F, -180.0F);
            }

        }
    }
}
