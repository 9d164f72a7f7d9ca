/*
 * Runs a full-screen "optimization" scan page. On create it plays a Lottie animation and a looping
 * dots animator, starts the registered BatteryAwareScheduler with a result callback, posts a poll
 * task due after three seconds, and listens for "scenes" events. Helper classes reach its fields
 * and private steps through the static accessors. Whichever path calls launchResult first opens
 * the result page once and finishes this page. releaseAnimators cancels every animator and drops
 * all pending Handler posts, and onDestroy calls it.
 */
package com.daldedex.cleaner.biz_optimization;

import app.cleaner.R;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.pub.ui.result.scenes.OptScenesResultActivity;

import app.cleaner.AdItemSource;
import app.cleaner.BaseHomeActivity;
import app.cleaner.BatteryAwareScheduler;
import app.cleaner.CloseClickListener;
import app.cleaner.ColorResources;
import app.cleaner.ComponentRegistry;
import app.cleaner.AppContext2;
import app.cleaner.ScanSmoothScroller;
import app.cleaner.OptimizationAnimEndListener;
import app.cleaner.OptimizationPollTask;
import app.cleaner.OptimizationTextAnimListener;
import app.cleaner.PrefStore;
import app.cleaner.SceneEvent;
import app.cleaner.SceneReporter;
import app.cleaner.ScenesResultCallback;
import app.cleaner.SpanHelper;
import app.cleaner.StringResolver;
import app.cleaner.MultiTypeAdapter;
import app.cleaner.HomeKeyObserver;

/**
 * 加速场景 Activity
 * Lottie 扫描 -> 轮询 + 3s超时 -> 跳转加速结果页
 */
public class OptimizationScenesActivity extends BaseHomeActivity {
    /**
     * Views are bound in initViews, which onCreate calls before startScan and updateSummaryText
     * read them.
     */
    public LottieAnimationView lottieView;
    public TextView contentText;

    // 超时时间：3秒
    private static final long TIMEOUT_MS = 3000L;

    // 加载文字动画
    public TextView loadingText;

    public ValueAnimator progressAnimator;
    public ObjectAnimator fadeAnimator;
    /**
     * Set once launchResult has started the result page, so later calls from the poll, timeout or
     * scheduler paths return early.
     */
    public boolean resultLaunched;
    /**
     * While true, onTimeout does nothing; both setTimeoutReached and setHomeKeyPressed write this
     * flag.
     */
    public boolean timeoutReached;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Shown in the result title and summary hint, so with the default of 20 the hint is "20";
     * setOptimizedCount overwrites it.
     */
    public int optimizedCount = 20;
    /**
     * Set while the page is in the background.
     */
    public boolean paused;

    @Override
    public String getPageName() {
        // Also sent as FROM_SOURCE to the result page.
        return "optimization_scens_page";
    }

    public ValueAnimator scrollAnimator;

    public ValueAnimator dotsAnimator;

    /**
     * Bound to the main looper so posted tasks run on the UI thread; releaseAnimators sets it to
     * null, after which getMainHandler and getHandler return null.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // 加载文字后的省略号帧
    public String[] dotTexts = {"", ".", "..", "..."};

    @Override
    public boolean isThemeEnabled() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both resources turns off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the enter transition is also turned off.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimization_scenes);

        initViews();
        startScan();

        // The task gets this page and the same 3000 ms value it is delayed by; releaseAnimators
        // drops it if it has not run yet.
        mainHandler.postDelayed(new OptimizationPollTask(this, TIMEOUT_MS), TIMEOUT_MS);
        updateSummaryText();

        // 监听场景事件
        LiveEventBus.get("scenes", SceneEvent.class).observe(this, new HomeKeyObserver(this));
    }

    @Override
    public void onBackPressed() {
    }

    private void initViews() {
        lottieView = findViewById(R.id.lottie_anim_opt);
        loadingText = findViewById(R.id.tv_opt_loading);
        contentText = findViewById(R.id.tv_opt_content);

        findViewById(R.id.iv_btn_close).setOnClickListener(new CloseClickListener(this));

        recyclerView = findViewById(R.id.rv_app_scan_list);
        adapter = new MultiTypeAdapter(this);
        recyclerView.setAdapter(adapter);

        // One span laid out horizontally, so the list forms a single row that scrollToEnd moves
        // along.
        layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Stores the current wall-clock time in milliseconds under this key each time the page is
        // built.
        PrefStore.putLong("key_normal_scenes_last_show_time", System.currentTimeMillis());
    }

    /**
     * 更新底部总结文案，并将数量染色
     */
    private void updateSummaryText() {
        int count = AdItemSource.getItems().size();
        // For example 5 items give "5个"; the same string is passed to SpanHelper as the part of
        // the text to color.
        String countStr = count + "个";

        String fullText = StringResolver.getString(R.string.optimization_transition_content, countStr);

        SpannableString spannableString = SpanHelper.colorize(
                fullText, countStr, StringResolver.getColor(ColorResources.color_FCFF09));

        contentText.setText(spannableString);
    }


    /**
     * 开始扫描：启动轮询 -> 文字动画 -> Lottie播放
     */
    private void startScan() {

        // 1. 启动轮询
        BatteryAwareScheduler workManager = ComponentRegistry.getComponent(BatteryAwareScheduler.class);
        // When no scheduler is registered, polling is skipped and the page still animates and
        // relies on the timeout task.
        if (workManager != null) {
            // 监听轮询结果
            workManager.addListener(new ScenesResultCallback(this, workManager));
            // 启动轮询
            workManager.start();
        }

// 2. 文字动画（添加动态更新监听器）
        if (dotsAnimator == null) {
            // Yields values from 0 to 4 each second and repeats without end until releaseAnimators
            // cancels it.
            dotsAnimator = ValueAnimator.ofInt(0, 4).setDuration(1000);
            dotsAnimator.setRepeatCount(ValueAnimator.INFINITE);
            dotsAnimator.addUpdateListener(new OptimizationTextAnimListener(this));
        }
        dotsAnimator.start();

        // 播放 Lottie 动画
        lottieView.addAnimatorListener(new OptimizationAnimEndListener(this));
        lottieView.playAnimation();
    }

    /**
     * Same result as getPaused.
     */
    public static boolean isPaused(OptimizationScenesActivity activity) {
        return activity.paused;
    }

    public static void callReleaseAnimators(OptimizationScenesActivity activity) {
        activity.releaseAnimators();
    }

    public static void callScrollToEnd(OptimizationScenesActivity activity) {
        activity.scrollToEnd();
    }

    public static MultiTypeAdapter getAdapter(OptimizationScenesActivity activity) {
        return activity.adapter;
    }

    public static String[] getDotTexts(OptimizationScenesActivity activity) {
        return activity.dotTexts;
    }

    public static TextView getLoadingText(OptimizationScenesActivity activity) {
        return activity.loadingText;
    }

    public static boolean getPaused(OptimizationScenesActivity activity) {
        return activity.paused;
    }

    public static void callLaunchResult(OptimizationScenesActivity activity) {
        activity.launchResult();
    }

    public static void callOnTimeout(OptimizationScenesActivity activity) {
        activity.onTimeout();
    }

    public static Handler getMainHandler(OptimizationScenesActivity activity) {
        return activity.mainHandler;
    }

    public static ValueAnimator getProgressAnimator(OptimizationScenesActivity activity) {
        return activity.progressAnimator;
    }

    public static ObjectAnimator getFadeAnimator(OptimizationScenesActivity activity) {
        return activity.fadeAnimator;
    }

    public static RecyclerView getRecyclerView(OptimizationScenesActivity activity) {
        return activity.recyclerView;
    }

    /**
     * Returns the value passed in, so the call can be used inside an expression.
     */
    public static boolean setTimeoutReached(OptimizationScenesActivity activity, boolean reached) {
        activity.timeoutReached = reached;
        return reached;
    }

    public static ValueAnimator setProgressAnimator(OptimizationScenesActivity activity, ValueAnimator animator) {
        activity.progressAnimator = animator;
        return animator;
    }

    public static ObjectAnimator setFadeAnimator(OptimizationScenesActivity activity, ObjectAnimator animator) {
        activity.fadeAnimator = animator;
        return animator;
    }

    public static int setOptimizedCount(OptimizationScenesActivity activity, int count) {
        activity.optimizedCount = count;
        return count;
    }

    /**
     * Returns the same handler as getMainHandler.
     */
    public static Handler getHandler(OptimizationScenesActivity activity) {
        return activity.mainHandler;
    }

    /**
     * Returns the same array as getDotTexts.
     */
    public static String[] getLoadingDots(OptimizationScenesActivity activity) {
        return activity.dotTexts;
    }

    /**
     * The list of app icons, which slides out once all icons are in.
     */
    public static RecyclerView getSlideView(OptimizationScenesActivity activity) {
        return activity.recyclerView;
    }

    /**
     * Reads the same fadeAnimator field as getFadeAnimator, so slide and fade share one slot, and
     * setSlideAnimator replaces whatever setFadeAnimator stored.
     */
    public static ObjectAnimator getSlideAnimator(OptimizationScenesActivity activity) {
        return activity.fadeAnimator;
    }

    public static ObjectAnimator setSlideAnimator(OptimizationScenesActivity activity, ObjectAnimator animator) {
        activity.fadeAnimator = animator;
        return animator;
    }

    /**
     * The scan is over once its app icons have all come in (or none were found).
     */
    public static boolean isScanFinished(OptimizationScenesActivity activity) {
        // True before any progress animator is assigned, and also after releaseAnimators has set
        // it to null.
        return activity.progressAnimator == null || !activity.progressAnimator.isRunning();
    }

    /**
     * The result may be shown early while the page is in front and has not opened it yet.
     */
    public static boolean shouldShowResult(OptimizationScenesActivity activity) {
        return !activity.paused && !activity.resultLaunched;
    }

    /**
     * Same as callReleaseAnimators.
     */
    public static void notifyOptimized(OptimizationScenesActivity activity) {
        activity.releaseAnimators();
    }

    public static void showResult(OptimizationScenesActivity activity) {
        activity.launchResult();
    }

    /**
     * Same as callOnTimeout; it opens the result only while timeoutReached is false.
     */
    public static void handleHomeKey(OptimizationScenesActivity activity) {
        activity.onTimeout();
    }

    public static boolean setHomeKeyPressed(OptimizationScenesActivity activity, boolean pressed) {
        activity.timeoutReached = pressed;
        return pressed;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on return to the foreground, so shouldShowResult can allow an early result
        // again.
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * 释放所有动画资源并清空 Handler 回调，防止内存泄漏
     */
    public final void releaseAnimators() {
        if (dotsAnimator != null) {
            dotsAnimator.cancel();
            // Listeners are removed and the field nulled, so a second call skips this block.
            dotsAnimator.removeAllListeners();
            dotsAnimator = null;
        }
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator.removeAllListeners();
            progressAnimator = null;
        }
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator.removeAllListeners();
            scrollAnimator = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
            fadeAnimator = null;
        }
        if (mainHandler != null) {
            // A null token removes every pending callback and message, including the delayed poll
            // task.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }

    /**
     * 扫描完成：跳转加速结果页
     */
    public final void launchResult() {
        // Skips launching when the page is already closing.
        if (isFinishing()) {
            return;
        }
        if (resultLaunched) {
            return;
        }
        // Reported only on the first launch, because resultLaunched is set right after.
        SceneReporter.reportScene("go_task");
        resultLaunched = true;
        String summaryHint = String.valueOf(optimizedCount);
        // The count is formatted into the title, for example 20 into
        // R.string.optimization_result_title.
        String title = getString(R.string.optimization_result_title, optimizedCount);
        getString(R.string.optimization_result_summary);

        Intent intent = new Intent(this, OptScenesResultActivity.class);
        // NEW_TASK lets the result page start as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("common_clean_result_arg_nav_title", getString(R.string.optimization_title));
        intent.putExtra("common_clean_result_arg_title", title);
        // Module type 2 is passed together with the nav title, title, summary, summary hint and
        // source extras.
        intent.putExtra("key_module_type", 2);
        intent.putExtra("common_clean_result_arg_summary", title);
        intent.putExtra("common_clean_result_arg_summary_hint", summaryHint);
        intent.putExtra("FROM_SOURCE", getPageName());
        intent.putExtra("ROOT_FROM_SOURCE", getRootFromSource());
        intent.putExtra("args_open_type_i", getOpenType());
        startActivity(intent);
        // Finishing right after startActivity removes this page from the back stack, and the
        // finish override skips its exit animation.
        finish();
    }

    /**
     * 扫描列表自动滚动到末尾
     */
    public final void scrollToEnd() {
        ScanSmoothScroller smoothScroller = new ScanSmoothScroller(AppContext2.getContext());
        // Targets the last item; with an empty adapter the target is -1.
        smoothScroller.setTargetPosition(adapter.getItemCount() - 1);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    public final void onTimeout() {
        // Once the flag is true, a late timeout or home-key call leaves the page open.
        if (!timeoutReached) {
            launchResult();
        }
    }

    @Override
    public void onDestroy() {
        // Release runs before super.onDestroy so no animator or posted task outlives the page.
        releaseAnimators();
        super.onDestroy();
    }
}
