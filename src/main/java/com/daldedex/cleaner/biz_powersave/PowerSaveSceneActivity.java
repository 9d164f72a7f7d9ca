/*
 * Runs a power-saving scan screen: onCreate binds the views, starts the scan and both animations
 * through startScanning, posts a PowerSaveDelayedCheck three seconds out on delayHandler and
 * observes "scenes" events. Helper classes reach this activity's fields and methods through the
 * static accessors at the bottom, so those fields are state shared between them and this class.
 * openResultPage is the exit to PowerSaveScenesResultActivity and runs at most once per instance;
 * tryOpenResult adds a guard on timeoutReached. releaseResources, called from onDestroy, cancels
 * both animations and empties both handler queues.
 */
package com.daldedex.cleaner.biz_powersave;

import app.cleaner.R;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.pub.ui.result.scenes.PowerSaveScenesResultActivity;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

import app.cleaner.BaseHomeActivity;
import app.cleaner.MemorySpeedBannerAdapter;
import app.cleaner.PowerSaveDelayedCheck;
import app.cleaner.PowerSaveSceneAnimListener;
import app.cleaner.PowerSaveSceneListener;
import app.cleaner.PowerSaveTextUpdateListener;
import app.cleaner.SceneEvent;
import app.cleaner.SceneReporter;
import app.cleaner.SpanHelper;
import app.cleaner.StringResolver;
import app.cleaner.ComponentRegistry;
import app.cleaner.BatteryAwareScheduler;
import app.cleaner.AdItemSource;
import app.cleaner.ProcessInfo;
import app.cleaner.PrefStore;
import app.cleaner.ColorIds;
import app.cleaner.PowerSaveScanCallback;
import app.cleaner.RandomUtils;
public class PowerSaveSceneActivity extends BaseHomeActivity {

    /**
     * Played by startScanning, cancelled in releaseResources and read by isReleased.
     */
    public LottieAnimationView lottieView;
    public TextView loadingText, contentText;
    public Banner bannerView;
    public MemorySpeedBannerAdapter bannerAdapter;

    /**
     * Created once by startScanning and then reused by later calls.
     */
    public ValueAnimator progressAnimator;
    /**
     * Runs on the main thread; helpers get it through getMainHandler, and releaseResources drops
     * everything queued on it.
     */
    public Handler mainHandler3 = new Handler(Looper.getMainLooper());
    /**
     * Formatted into the powersave_result_title string; nothing shown here changes it from 20.
     */
    public int resultTitleValue = 20;

    public Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Changed only through setTimeoutReached; once true, tryOpenResult does nothing, while
     * openResultPage itself never reads it.
     */
    public boolean timeoutReached;
    /**
     * Set by the first openResultPage call that gets past the finishing check, so later calls
     * return early and only one result page is started.
     */
    public boolean taskStarted;

    /**
     * Four suffixes, from none to three dots, read by helpers through getDotSuffixes.
     */
    public String[] dotSuffixes = {"", ".", "..", "..."};

    @Override
    public String getPageName() {
        // Also sent to the result page as its FROM_SOURCE extra.
        return "power_save_scene_page";
    }

    public final void releaseResources() {
        if (progressAnimator != null) {
            // Listeners are removed before cancel, so the cancel and end callbacks that cancel
            // sends do not reach them; the update listener stays attached but gets no more frames.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }

        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.removeAllAnimatorListeners();
        }

        if (mainHandler3 != null) {
            // A null token removes every pending runnable and message, so nothing queued here runs
            // after the activity is destroyed.
            mainHandler3.removeCallbacksAndMessages(null);
        }

        // 清理 Banner
        if (bannerView != null) {
            bannerView.destroy();
        }

        // 清理 Handler 消息队列（避免内存泄漏）
        if (delayHandler != null) {
            // This also drops the three-second PowerSaveDelayedCheck if it has not fired yet.
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate with zero resources, so the screen appears without an enter
        // transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_save_scene);
        lottieView = findViewById(R.id.lottie_anim_power_save);
        loadingText = findViewById(R.id.tv_pwoersave_loading);
        contentText = findViewById(R.id.tv_save_power_content);
        bannerView = findViewById(R.id.banner_app);
        // Closing reports the click and a page_finish scene, then finishes without opening the
        // result page.
        findViewById(R.id.iv_btn_close).setOnClickListener(v -> {
            reportClick("close");
            SceneReporter.reportScene("page_finish");
            finish();
        });

        // The lambda returns true for every back press.
        setBackKeyListener(() -> true);
        // 启动扫描动画
        startScanning();
        // 设置3秒超时
        delayHandler.postDelayed(new PowerSaveDelayedCheck(this, 3_000), 3_000);

        // Observing with this activity as lifecycle owner ties the listener to the activity's
        // lifecycle, so it is dropped when the activity is destroyed.
        LiveEventBus.get("scenes", SceneEvent.class).observe(this, new PowerSaveSceneListener(this));

    }

    /**
     * Only the first call creates the animator, so calling this again restarts the same animator
     * and does not stack update listeners. If no scheduler is registered, the scan is skipped
     * and the animations still run.
     */
    public final void startScanning() {
        // 1. 扫描APP信息
        BatteryAwareScheduler taskFactory = ComponentRegistry.getComponent(BatteryAwareScheduler.class);
        if (taskFactory != null) {
            // The callback is registered before start so it is in place when the scan begins; each
            // call to this method adds one more callback to the same scheduler.
            taskFactory.addListener(new PowerSaveScanCallback(this, taskFactory));
            taskFactory.start();
        }

        // 2. 播放动画和更新文字
        if (progressAnimator == null) {
            // Counts 0 through 4 once per second and, with INFINITE repeats, keeps going until
            // releaseResources cancels it.
            progressAnimator = ValueAnimator.ofInt(0, 4);
            progressAnimator.setDuration(1000);
            progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
            progressAnimator.addUpdateListener(new PowerSaveTextUpdateListener(this));
        }
        progressAnimator.start();
        // Unlike the text animator, a new PowerSaveSceneAnimListener is added on every call.
        lottieView.addAnimatorListener(new PowerSaveSceneAnimListener(this));
        lottieView.playAnimation();

        // 初始化文案
        updateScanningText();
    }

    public final void updateScanningText() {
        // Example: 12 items gives the count text 12个, which is formatted into the scanning string
        // and handed with the highlight color to SpanHelper.colorize.
        String num = AdItemSource.getItems().size() + "个";
        String text = StringResolver.getString(R.string.powersave_scaning_content, num);
        SpannableString ss = SpanHelper.colorize(text, num, StringResolver.getColor(ColorIds.color_FCFF09));
        contentText.setText(ss);
    }

    public final int pickSavedAmount() {
        // The drawn number feeds both the summary string and, as plain text, the summary-hint
        // extra of the result page.
        return RandomUtils.randomInRange(40, 6);
    }

    public final void openResultPage() {

        // Skips all work once finish has been requested, for example after the close button.
        if (isFinishing()) {
            return;
        }

        if (taskStarted) {
            return;
        }

        SceneReporter.reportScene("go_task");
        // Set before startActivity, so a call arriving while the result page launches still
        // returns at the check above.
        taskStarted = true;

        int savedAmount = pickSavedAmount();

        String iconCountText = String.valueOf(savedAmount);

        String title = String.valueOf(getString(R.string.powersave_result_title, resultTitleValue));
        String summary = String.valueOf(getString(R.string.powersave_result_summary, savedAmount));

        // Stores the launch time in milliseconds since the epoch.
        PrefStore.putLong("key_last_save_power_time", System.currentTimeMillis());

        Intent it = new Intent(this, PowerSaveScenesResultActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra("common_clean_result_arg_nav_title", getString(R.string.powersave_title));
        it.putExtra("common_clean_result_arg_title", title);
        it.putExtra("common_clean_result_arg_summary", summary);
        it.putExtra("common_clean_result_arg_summary_hint", iconCountText);
        it.putExtra("FROM_SOURCE", getPageName());
        it.putExtra("ROOT_FROM_SOURCE", getRootFromSource());
        it.putExtra("key_module_type", 7);
        it.putExtra("args_open_type_i", getOpenType());
        startActivity(it);

        // Finishing right after the launch keeps this scan screen from staying open behind the
        // result page.
        finish();
    }

    public final void tryOpenResult() {

        // Only this path honors the timeout flag; callOpenResultPage goes straight to
        // openResultPage.
        if (timeoutReached) {
            return;
        }

        openResultPage();
    }

    /**
     * Each call builds a fresh adapter over items and reconfigures the banner: rotated 90 degrees,
     * changing pages every 700 ms with a 300 ms scroll, faded by AlphaPageTransformer(0), and with
     * swiping off so pages move only on the timer.
     */
    public final void setBannerItems(List<ProcessInfo> items) {

        // 1. 创建适配器
        bannerAdapter = new MemorySpeedBannerAdapter(items);
        // 2. 旋转 Banner 根布局
        bannerView.setRotation(90);
        // 3. 设置适配器
        bannerView.setAdapter(bannerAdapter)
                .setLoopTime(700)
                .setScrollTime(300)
                .addPageTransformer(new AlphaPageTransformer(0))
                // 4. 禁用用户滑动，完全由 setDelayTime 控制
                .setUserInputEnabled(false)
        ;
    }

    @Override
    public boolean isThemeEnabled() {
        return false;
    }

    /**
     * Static accessors for the helper classes that drive this screen.
     */
    public static void callOpenResultPage(PowerSaveSceneActivity activity) {
        activity.openResultPage();
    }

    public static void callReleaseResources(PowerSaveSceneActivity activity) {
        activity.releaseResources();
    }

    public static void callTryOpenResult(PowerSaveSceneActivity activity) {
        activity.tryOpenResult();
    }

    public static Banner getBannerView(PowerSaveSceneActivity activity) {
        return activity.bannerView;
    }

    public static Handler getDelayHandler(PowerSaveSceneActivity activity) {
        return activity.delayHandler;
    }

    public static Handler getMainHandler(PowerSaveSceneActivity activity) {
        return activity.mainHandler3;
    }

    public static String[] getDotSuffixes(PowerSaveSceneActivity activity) {
        return activity.dotSuffixes;
    }

    public static TextView getLoadingText(PowerSaveSceneActivity activity) {
        return activity.loadingText;
    }

    public static boolean setTimeoutReached(PowerSaveSceneActivity activity, boolean reached) {
        activity.timeoutReached = reached;
        // Returns the value it stored, so a caller can set and test the flag in one expression.
        return reached;
    }

    /**
     * The scan animation has run to its end.
     */
    public static boolean isReleased(PowerSaveSceneActivity activity) {
        // True whenever the view exists and is not playing, which also covers a cancel from
        // releaseResources, not only a natural end.
        return activity.lottieView != null && !activity.lottieView.isAnimating();
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy so queued callbacks and animation frames stop while the
        // views still exist.
        releaseResources();
        super.onDestroy();
    }
}
