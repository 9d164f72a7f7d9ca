/*
 * Runs the power-saving screen. It starts a scan through the registered BatteryAwareScheduler and
 * plays looping ring, light, wave and loading-text animations while the background shifts from
 * green to red. handleScanResult then branches on the process list: a non-empty list turns the
 * background green and posts textRunnable, while an empty one fades the icon area out.
 * buildFlyOutAnimator supplies the curved fly-to-centre animation for icon views added to
 * mWrapperLayout. openCleanResult opens CommonCleanActivity with a title built from mProcessCount
 * and finishes, and onDestroy cancels the animators held in fields and every post on mHandler.
 */
package com.daldedex.cleaner.biz_powersave;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.cleaner.R;
import com.daldedex.cleaner.biz_powersave.view.WaterLevelView;
import com.daldedex.cleaner.biz_powersave.view.WaveView;
import com.daldedex.cleaner.pub.ui.CommonCleanActivity;

import java.util.List;

import app.cleaner.AdConfig;
import app.cleaner.AdLauncher;
import app.cleaner.AdManager;
import app.cleaner.AdRequester;
import app.cleaner.AdWrapperFactory;
import app.cleaner.AnimationHelper;
import app.cleaner.AppContext2;
import app.cleaner.BaseTrackActivity;
import app.cleaner.BatteryAwareScheduler;
import app.cleaner.ColorResolver;
import app.cleaner.CommonRetainDialog;
import app.cleaner.ComponentRegistry;
import app.cleaner.DialogManager;
import app.cleaner.ItemsChangedListener;
import app.cleaner.RandomUtils;
import app.cleaner.PowerSaveBackClickListener;
import app.cleaner.PowerSaveAnimEndListener;
import app.cleaner.PowerSaveDialogListener;
import app.cleaner.PowerSaveFinishRunnable;
import app.cleaner.PowerSaveIconAnimRunnable;
import app.cleaner.PowerSaveTaskCallback;
import app.cleaner.PowerSaveTextAnimator;
import app.cleaner.PrefStore;
import app.cleaner.ProcessInfo;
import app.cleaner.StatusCodes;
import app.cleaner.WrapperAdManager;

@Route(path = "/save_power/save_power")
public class PowerSaveMainActivity extends BaseTrackActivity {

    public LinearLayout mFirstAnimLayout;
    public TextView mScanText;
    public LinearLayout mTtleLayout;
    public View mPivotView;
    public LottieAnimationView mLottieSuccessAnim;
    public TextView mTitleText;
    public ImageView mRingImg;
    public ImageView mLightImg;
    public FrameLayout mWrapperLayout;
    public WaterLevelView mWaterLevelView;
    public ValueAnimator mToGreenAnim;
    public ValueAnimator mToRedAnim;
    public TextView mLoadingText;
    public WaveView mWaveView;
    public RelativeLayout mRootLayout;
    public LinearLayout mBoostTextLayout;
    public TextView mBoostTextTitle;
    public TextView mBoostTextContent;
    public float mLeft = -1, mTop = -1;
    /**
     * Defaults to 20 and is replaced by the list size in handleScanResult only when the scanned
     * list is non-empty, so an empty or missing list still reports 20 in the result title.
     */
    public int mProcessCount = 20;
    public ObjectAnimator mRingRotateAnim;
    public ObjectAnimator mAlphaAnim;
    /**
     * Bound to the main looper so posted runnables touch views on the UI thread; onDestroy clears
     * every pending post with a null token.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public List<ProcessInfo> items;
    /**
     * Frames of zero to three trailing dots for the loading text; helpers reach them through
     * getDotsFrames.
     */
    public String[] loadingFrames = new String[]{"", ".", "..", "..."};
    public int frameIndex = 0;
    /**
     * Position of the next app in the stop-and-fly-out sequence run by textRunnable.
     */
    public int dotIndex = 0;
    public ValueAnimator mTextAnim;
    /**
     * Created with the activity, so restartScanAnimations posts the same instance that onDestroy
     * later removes from mHandler.
     */
    public Runnable textRunnable = new PowerSaveIconAnimRunnable(this);
    public ObjectAnimator mLightAlphaAnim;
    public ValueAnimator mProgressAnim;

    /**
     * Static accessors for the helper classes that drive this screen.
     */
    public static void setProcessList(PowerSaveMainActivity activity, List<ProcessInfo> list) {
        activity.items = list;
    }

    public static List<ProcessInfo> getProcessList(PowerSaveMainActivity activity) {
        return activity.items;
    }

    public static int getProcessCount(PowerSaveMainActivity activity) {
        return activity.mProcessCount;
    }

    public static TextView getScanText(PowerSaveMainActivity activity) {
        return activity.mScanText;
    }

    /**
     * Builds a new 40 dp square params object on each call, so each icon added to the wrapper gets
     * its own.
     */
    public static FrameLayout.LayoutParams getIconLayoutParams(PowerSaveMainActivity activity) {
        return activity.createIconLayoutParams();
    }

    public static FrameLayout getWrapperLayout(PowerSaveMainActivity activity) {
        return activity.mWrapperLayout;
    }

    public static WaterLevelView getWaterLevelView(PowerSaveMainActivity activity) {
        return activity.mWaterLevelView;
    }

    public static Handler getUiHandler(PowerSaveMainActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getDotsRunnable(PowerSaveMainActivity activity) {
        return activity.textRunnable;
    }

    public static String[] getDotsFrames(PowerSaveMainActivity activity) {
        return activity.loadingFrames;
    }

    public static TextView getLoadingText(PowerSaveMainActivity activity) {
        return activity.mLoadingText;
    }

    /**
     * Forward to the instance methods so helper callbacks can trigger the scan-result and
     * result-screen steps.
     */
    public static void handleScanResult(PowerSaveMainActivity activity) {
        activity.handleScanResult();
    }

    public static void openCleanResult(PowerSaveMainActivity activity) {
        activity.openCleanResult();
    }

    public static AnimatorSet buildFlyOutAnimator(PowerSaveMainActivity activity, View view, int position) {
        return activity.buildFlyOutAnimator(view, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_save_main);
        mTitleText = findViewById(R.id.tv_title);
        mLottieSuccessAnim = findViewById(R.id.lottie_anim_boost_success);
        mRootLayout = findViewById(R.id.rl_boost_root);
        mBoostTextLayout = findViewById(R.id.layout_boost_text_ll);
        mBoostTextTitle = findViewById(R.id.layout_boost_text_title);
        mBoostTextContent = findViewById(R.id.layout_boost_text_content);
        mLoadingText = findViewById(R.id.tv_pwoersave_loading);
        mPivotView = findViewById(R.id.layout_boost_pivot);
        mTtleLayout = findViewById(R.id.title_layout);
        mScanText = findViewById(R.id.tv_app_scan);
        mFirstAnimLayout = findViewById(R.id.ll_first_anim_layout);
        mRingImg = (ImageView) findViewById(R.id.iv_ring);
        mLightImg = findViewById(R.id.iv_light);
        mWrapperLayout = findViewById(R.id.fl_wrapper);
        mWaterLevelView = findViewById(R.id.water_level);
        mWaveView = findViewById(R.id.wave_view);
        // A click on the title bar goes to PowerSaveBackClickListener instead of finishing the
        // activity directly.
        findViewById(R.id.title_layout).setOnClickListener(new PowerSaveBackClickListener(this));
        // The scan and its background shift start first, then the ring and wave animations, and
        // the three ad requests come last.
        startScanFlow();
        startRingAnimations();
        setupWaveView();
        openPowerSaveFeature();
        openOtherFeature();
        showFeatureAd();
    }

    public final void showFeatureAd() {
        // Mode 7 pop code for this open type; the ad is loaded with no callback.
        String code = StatusCodes.getPopCodeForMode(7,getOpenType());
        WrapperAdManager wrapperAdManager = WrapperAdManager.getInstance(AppContext2.getContext());
        wrapperAdManager.loadAd(code, this,null);
    }

    public final void startScanFlow() {
        BatteryAwareScheduler batteryAwareScheduler = ComponentRegistry.getComponent(BatteryAwareScheduler.class);
        // Both listeners are added before start so the scheduler has them when it begins; with no
        // registered scheduler the scan is skipped, but the loading text and the timed runnable
        // below still run.
        if (null != batteryAwareScheduler) {
            batteryAwareScheduler.addListener(new PowerSaveTaskCallback(this,batteryAwareScheduler));
            batteryAwareScheduler.addListener(new ItemsChangedListener(this,batteryAwareScheduler));
            batteryAwareScheduler.start();
        }
        mTitleText.setText(getString(R.string.powersave_title));
        // Created once and reused; ofInt(0, 4) over 1000 ms with infinite repeat gives the update
        // listener a value running from 0 to 4 each second.
        if (mTextAnim == null) {
            mTextAnim = ValueAnimator.ofInt(0, 4);
            mTextAnim.setDuration(1000);
            mTextAnim.setRepeatCount(ValueAnimator.INFINITE);
            mTextAnim.addUpdateListener(new PowerSaveTextAnimator(this));
        }
        mTextAnim.start();
        startBackgroundToRed();
        // PowerSaveFinishRunnable runs 3 s later on the main thread; onDestroy removes it if the
        // screen closes first.
        mHandler.postDelayed(new PowerSaveFinishRunnable(this), 3000L);
    }

    public final void handleScanResult() {
        // A null list and an empty list take the same branch.
        if (null != items && items.size() > 0) {
            mWaveView.stop();
            if (mTextAnim != null) {
                mTextAnim.cancel();
            }
            // A list of 12 processes makes the result title report 12 instead of the default 20.
            mProcessCount = items.size();
            restartScanAnimations();
        } else {
            if (null != mTextAnim) {
                mTextAnim.cancel();
                mTextAnim.removeAllListeners();
            }
            mLoadingText.setVisibility(View.GONE);
            startBackgroundToGreen();
            // With nothing to show, the icon area fades out over 500 ms and
            // PowerSaveAnimEndListener receives the end of that fade.
            AnimationHelper.fadeOut(mWrapperLayout,500).setAnimationListener(new PowerSaveAnimEndListener(this));
        }
    }

    public final void restartScanAnimations() {
        if (null != mTextAnim) {
            mTextAnim.cancel();
            mTextAnim.removeAllListeners();
        }
        mLoadingText.setVisibility(View.GONE);
        startBackgroundToGreen();
        // textRunnable starts 100 ms later, after the background has begun turning green.
        mHandler.postDelayed(textRunnable, 100);
    }

    public final void openPowerSaveFeature() {
        // Uses getCodeForMode for mode 7, while showFeatureAd uses getPopCodeForMode for the same
        // mode.
        String popCodeForMode = StatusCodes.getCodeForMode(7, getOpenType());
        AdConfig adConfig = AdManager.getManager(popCodeForMode).getConfig(popCodeForMode);
        // A request is made only when AdManager has a config for the code and the factory returns
        // a requester; otherwise nothing happens.
        if (adConfig != null) {
            AdRequester adRequester = AdWrapperFactory.createRequester(popCodeForMode, adConfig);
            if (adRequester != null) {
                adRequester.load(popCodeForMode, this, null);
            }
        }

    }

    public final void openOtherFeature() {
        // Same request pattern as openPowerSaveFeature, for mode 45 with the same open type.
        String popCodeForMode = StatusCodes.getPopCodeForMode(45, getOpenType());
        AdConfig adConfig = AdManager.getManager(popCodeForMode).getConfig(popCodeForMode);
        if (adConfig != null) {
            AdRequester adRequester = AdWrapperFactory.createRequester(popCodeForMode, adConfig);
            if (adRequester != null) {
                adRequester.load(popCodeForMode, this, null);
            }
        }

    }

    public final void openCleanResult() {
        // The mode 31 ad is launched before the finishing check, so it runs even if the activity
        // is already finishing.
        AdLauncher.launch(this, StatusCodes.getCodeForMode(31, getOpenType()));
        if (null != mToGreenAnim) {
            // Listeners are removed before cancel because cancel also delivers onAnimationEnd to
            // attached listeners.
            mToGreenAnim.removeAllListeners();
            mToGreenAnim.cancel();
        }
        mFirstAnimLayout.setVisibility(View.GONE);
        String title = getString(R.string.powersave_result_title, mProcessCount);
        // The summary takes a fresh value from getSavePercent on every call.
        String summary = getString(R.string.powersave_result_summary, getSavePercent());
        // Once finish() has run, isFinishing is true, so a second call does not open the result
        // screen again.
        if (!isFinishing()) {
            Bundle bundle = new Bundle();
            // Records when this run completed under key_last_save_power_time before the result
            // screen opens.
            PrefStore.putLong("key_last_save_power_time", System.currentTimeMillis());
            bundle.putString("common_clean_arg_nav_title", getString(R.string.powersave_title));
            bundle.putString("common_clean_arg_title", title);
            bundle.putString("common_clean_arg_summary", summary);
            bundle.putInt("key_module_type", 7);
            bundle.putInt("args_open_type_i", getOpenType());
            CommonCleanActivity.Companion.start(bundle, getPageName(), getRootFromSource());
            finish();
            // Posted after finish(), so observers of key_main_item_state receive 3 once this
            // screen is closing.
            LiveEventBus.get("key_main_item_state", Integer.class).post(3);
        }
    }

    public final int getSavePercent() {
        // The value comes from RandomUtils.randomInRange with 40 and 6, not from the scan data.
        int processCount = RandomUtils.randomInRange(40,6);
        return processCount;
    }

    public final void startRingAnimations() {
        mAlphaAnim = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f);
        mAlphaAnim.setDuration(1000);
        // One full turn every 500 ms; the linear interpolator keeps the speed constant across
        // repeats.
        mRingRotateAnim = ObjectAnimator.ofFloat(mRingImg, "rotation", 0f, 360f);
        mRingRotateAnim.setDuration(500);
        mRingRotateAnim.setInterpolator(new LinearInterpolator());
        mRingRotateAnim.setRepeatCount(ValueAnimator.INFINITE);
        mRingRotateAnim.setRepeatMode(ValueAnimator.RESTART);
        mRingRotateAnim.start();
        // Pulses from 1 to 0.6 and back, 200 ms each way, so a full pulse takes 400 ms.
        mLightAlphaAnim = ObjectAnimator.ofFloat(mLightImg, "alpha", 1f, 0.6f);
        mLightAlphaAnim.setRepeatMode(ValueAnimator.REVERSE);
        mLightAlphaAnim.setRepeatCount(ValueAnimator.INFINITE);
        mLightAlphaAnim.setDuration(200);
        mLightAlphaAnim.start();
    }

    public final void setupWaveView() {
        mWaveView.setMaxToMin(true);
        mWaveView.setStyle(Paint.Style.STROKE);
        mWaveView.setColor(Color.WHITE);
        mWaveView.setDuration(1000);
        mWaveView.setShowCenterCircle(false);
        mWaveView.setInterpolator(new AccelerateInterpolator());
        // The radius is converted first; at density 2.0, 108 dp becomes 216 px.
        mWaveView.setInitialRadius(dpToPx(this, 108));
        mWaveView.setSpeed(500);
        mWaveView.start();
    }

    public final int dpToPx(Context context, int dp) {
        Resources r = context.getResources();
        // applyDimension multiplies dp by the display density and the cast drops the fraction: at
        // density 2.75, 40 dp gives 110 px and 108 dp gives 297 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    public final void startBackgroundToGreen() {
        // Animates red to green over 3 s, the reverse of startBackgroundToRed.
        mToGreenAnim = ObjectAnimator.ofInt(mRootLayout, "backgroundColor", ColorResolver.getColor(this, R.color.color_E15340),
                ColorResolver.getColor(this, R.color.color_00B565));
        mToGreenAnim.setDuration(3000);
        // ArgbEvaluator blends each colour channel separately; without it the packed colour ints
        // would be interpolated as plain numbers and pass through unrelated colours.
        mToGreenAnim.setEvaluator(new ArgbEvaluator());
        mToGreenAnim.start();
    }

    public final void startBackgroundToRed() {
        // Green to red over 3 s; startScanFlow runs this while the scan is in progress.
        mToRedAnim = ObjectAnimator.ofInt(mRootLayout, "backgroundColor", ColorResolver.getColor(this, R.color.color_00B565),
                ColorResolver.getColor(this, R.color.color_E15340));
        mToRedAnim.setDuration(3000);
        mToRedAnim.setEvaluator(new ArgbEvaluator());
        mToRedAnim.start();
    }

    @Override
    public void onDestroy() {
        // The ring, light, wave and loading-text animations repeat forever, so each is stopped
        // here or it would keep updating views of a destroyed activity.
        if (mTextAnim != null) {
            mTextAnim.cancel();
        }
        if (mLottieSuccessAnim != null) {
            mLottieSuccessAnim.cancelAnimation();
        }
        if (mProgressAnim != null) {
            mProgressAnim.cancel();
        }
        if (mRingRotateAnim != null) {
            mRingRotateAnim.cancel();
        }
        if (null != mLightAlphaAnim) {
            mLightAlphaAnim.cancel();
        }
        if (mAlphaAnim != null) {
            mAlphaAnim.cancel();
        }
        if (mWaveView != null) {
            mWaveView.stop();
        }
        if (mToGreenAnim != null) {
            mToGreenAnim.removeAllListeners();
            mToGreenAnim.cancel();
        }
        if (mToRedAnim != null) {
            mToRedAnim.removeAllListeners();
            mToRedAnim.cancel();
        }
        if (null != mHandler) {
            // A null token removes every pending callback and message, including textRunnable and
            // the delayed PowerSaveFinishRunnable.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public final void showExitConfirmDialog() {
        // Asks whether to keep optimising, with a continue button and a come-back-later button;
        // PowerSaveDialogListener handles the choice.
        CommonRetainDialog dialog = new CommonRetainDialog(this, "正在优化手机耗电问题，是否继续？", "继续优化", "下次再来");
        dialog.setListener(new PowerSaveDialogListener(this,dialog));
        DialogManager.show(dialog);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen on its own; the dialog decides.
        showExitConfirmDialog();
    }

    @Override
    public String getPageName() {
        return "power_save_main_page";
    }

    public final FrameLayout.LayoutParams createIconLayoutParams() {
        // WRAP_CONTENT is only the constructor default; both sizes are overwritten with 40 dp
        // below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.height = dpToPx(this, 40);
        params.width = dpToPx(this, 40);
        return params;
    }

    /**
     * getRealMetrics reports the full display size, including space used by system bars; the
     * context must be an Activity for the cast.
     */
    public final int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Removes a flown-out icon from mWrapperLayout when its path animation ends, so finished icons
     * do not pile up in the layout.
     */
    private class RemoveViewAfterFlyAnimation extends AnimatorListenerAdapter {
        public final View view;

        public RemoveViewAfterFlyAnimation(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (mWrapperLayout != null) {
                mWrapperLayout.removeView(view);
            }
        }
    }

    /**
     * Does the same removal for the animator used before Android O.
     */
    private class RemoveViewAfterAnimation extends AnimatorListenerAdapter {
        public final View view;

        public RemoveViewAfterAnimation(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (mWrapperLayout != null) {
                mWrapperLayout.removeView(view);
            }
        }
    }

    public final AnimatorSet buildFlyOutAnimator(View view, int position) {
        // position % 4 picks one of four quarter arcs: position 5 gives key 1 and position 8 gives
        // key 0. A negative position gives a negative key and falls into the else branch.
        int key = position % 4;
        // On an empty path, arcTo starts with a move to the arc's first point, so each path is a
        // single open arc; the -90 sweeps run anticlockwise on screen.
        Path path = new Path();
        if (key == 1) {
            // With wrapper height h, this oval spans the screen width and the top half of the
            // wrapper; the arc runs from (0, h/4) at 180 degrees to (screenWidth/2, h/2) at 90
            // degrees.
            path.arcTo(0, 0, getScreenWidth(this), mWrapperLayout.getHeight() / 2, 180, -90, false);
        } else if (key == 3) {
            // With wrapper width w, this uses the left-half oval and runs from its bottom (w/4, h)
            // to its right edge (w/2, h/2).
            path.arcTo(0, 0, mWrapperLayout.getWidth() / 2, mWrapperLayout.getHeight(), 90, -90, false);
        } else if (key == 2) {

            // Uses the bottom-half oval, running from its right edge (w, 3h/4) up to its top (w/2,
            // h/2).
            path.arcTo(0, mWrapperLayout.getHeight() / 2, mWrapperLayout.getWidth(), mWrapperLayout.getHeight(), 0, -90, false);
        } else {
            // Uses the right-half oval, from its top (3w/4, 0) to its left edge (w/2, h/2). Three
            // arcs end at the wrapper centre, and key 1 does too when the wrapper is as wide as
            // the screen.
            path.arcTo(mWrapperLayout.getWidth() / 2, 0, mWrapperLayout.getWidth(), mWrapperLayout.getHeight(), 270, -90, false);
        }
        // Over the same 1000 ms the icon fades from 0.8 to 0 and shrinks from twice to half its
        // size, with all parts started together.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.8f, 0f);
        alphaAnim.setDuration(1000);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 2, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 2, 0.5f);
        scaleX.setDuration(1000);
        scaleY.setDuration(1000);
        AnimatorSet set = new AnimatorSet();
        // On O and later, X and Y come straight from the path points; earlier versions sample the
        // path by distance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.X,
                    View.Y, path);
            animator.setDuration(1000);
            animator.addListener(new RemoveViewAfterFlyAnimation(view));
            set.play(animator).with(scaleX).with(scaleY).with(alphaAnim);
        } else {
            // forceClosed adds the closing chord to the measured length; animating distance 0 to
            // half that length covers the first part of the closed outline, starting at the arc's
            // first point.
            PathMeasure measure = new PathMeasure(path, true);
            ValueAnimator pathAnimator = ValueAnimator.ofFloat(0, measure.getLength() / 2);
            pathAnimator.setDuration(1000);
            // One buffer per fly-out, rewritten on every frame instead of allocating a new array
            // each time.
            float[] vec = new float[2];
            pathAnimator.addUpdateListener(new PathUpdateListener(this,measure,vec,view));
            pathAnimator.addListener(new RemoveViewAfterAnimation(view));
            set.play(pathAnimator).with(alphaAnim).with(scaleX).with(scaleY);
        }
        return set;
    }

    /**
     * Holds the measure, point buffer and view of one fly-out, so each frame can pass them to
     * updatePathPosition.
     */
    private class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final float[] mVec;
        public final View mTargetView;
        public final PathMeasure mMeasure;

        public PathUpdateListener(PowerSaveMainActivity activity, PathMeasure measure, float[] vec, View view) {
            mMeasure = measure;
            mVec = vec;
            mTargetView = view;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            PowerSaveMainActivity.this.updatePathPosition(mMeasure, mVec, mTargetView, valueAnimator);
        }
    }

    public final void updatePathPosition(PathMeasure measure, float[] vec, View view, ValueAnimator valueAnimator) {
        // Frames are ignored once the activity is finishing. Otherwise getPosTan writes the point
        // at the animated distance into vec, whose two entries become the view's left and top.
        if (!isFinishing()) {
            float value = (Float) valueAnimator.getAnimatedValue();
            measure.getPosTan(value, vec, null);//计算当前位置的坐标
            view.setX(vec[0]);
            view.setY(vec[1]);
        }
    }
}
