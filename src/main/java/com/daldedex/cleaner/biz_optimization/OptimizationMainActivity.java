/*
 * Runs the phone optimization screen. onCreate binds the views, lays the scan list out as a
 * two-row horizontal grid, starts a three-second 0 to 100 count animator and a
 * BatteryAwareScheduler scan, and requests three ads. The helper classes built with this activity
 * reach its fields through the static accessors. showAppList brings in a short vertical list of
 * found apps, and stopScanAnimation leads to showResultPage. That method records the time, posts a
 * state event, launches an ad, opens CommonCleanActivity and finishes. Back presses go through a
 * retain dialog, and onDestroy cancels the stored animators.
 */
package com.daldedex.cleaner.biz_optimization;

import app.cleaner.R;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.pub.ui.CommonCleanActivity;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.AdConfig;
import app.cleaner.AdLauncher;
import app.cleaner.AdManager;
import app.cleaner.AdRequester;
import app.cleaner.AdWrapperFactory;
import app.cleaner.AppContext2;
import app.cleaner.AppListAdapter;
import app.cleaner.OptimizationBackClickListener;
import app.cleaner.BaseTrackActivity;
import app.cleaner.BatteryAwareScheduler;
import app.cleaner.CommonRetainDialog;
import app.cleaner.ComponentRegistry;
import app.cleaner.DelayedRemoveTask;
import app.cleaner.DialogManager;
import app.cleaner.OptimizationExitDialogListener;
import app.cleaner.SlideItemAnimator;
import app.cleaner.MultiTypeAdapter;
import app.cleaner.OptimizationAnimListener;
import app.cleaner.OptimizationResultCallback;
import app.cleaner.OptimizationTextUpdater;
import app.cleaner.PrefStore;
import app.cleaner.ProcessInfo;
import app.cleaner.ProgressAnimatorListener;
import app.cleaner.ScanSmoothScroller;
import app.cleaner.StatusCodes;
import app.cleaner.WrapperAdManager;

@Route(path = "/optimization/optimization")
public class OptimizationMainActivity extends BaseTrackActivity {
    public TextView mainTitleText;
    public LottieAnimationView lottieAnimView;
    public LottieAnimationView successAnimation;
    public RelativeLayout rootLayout;
    public LinearLayout resultTextLayout;
    public TextView resultTitleText;
    public TextView resultContentText;
    public TextView loadingText;
    public LinearLayout tipLayout;
    public TextView scanPercentText;
    public TextView appCountText;
    public View pivotView;
    public LinearLayout titleLayout;
    public LinearLayout firstAnimLayout;
    public TextView detailText;
    public RecyclerView optimizedAppList;
    public AppListAdapter optAdapter;
    public MultiTypeAdapter scanAdapter;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView scanAppList;
    public ValueAnimator repeatAnimator;
    public ValueAnimator scanAnimator;
    public ValueAnimator fadeAnimator;
    public List<ProcessInfo> appList;
    public float progressStart = -1f;
    public float progressEnd = -1f;
    /**
     * Bound to the main looper; showAppList posts loadingDotsRunnable on it, and helpers reach it
     * through getMainHandler.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Defaults to 20 and is formatted into the result title by showResultPage, unless a helper
     * replaces it first through setAppCount.
     */
    public int appCount = 20;

    @Override
    public String getPageName() {
        return "optimization_main_page";
    }

    /**
     * Static accessors for the helper classes that drive this screen.
     */
    public static void setAppList(OptimizationMainActivity activity, List<ProcessInfo> list) {
        activity.appList = list;
    }

    public static List<ProcessInfo> getAppList(OptimizationMainActivity activity) {
        return activity.appList;
    }

    public static void setScanAnimator(OptimizationMainActivity activity, ValueAnimator animator) {
        activity.scanAnimator = animator;
    }

    public static ValueAnimator getScanAnimator(OptimizationMainActivity activity) {
        return activity.scanAnimator;
    }

    public static MultiTypeAdapter getScanAdapter(OptimizationMainActivity activity) {
        return activity.scanAdapter;
    }

    public static void invokeScrollToEnd(OptimizationMainActivity activity) {
        activity.scrollToEnd();
    }

    public static void setAppCount(OptimizationMainActivity activity, int count) {
        activity.appCount = count;
    }

    public static int getAppCount(OptimizationMainActivity activity) {
        return activity.appCount;
    }

    public static TextView getAppCountText(OptimizationMainActivity activity) {
        return activity.appCountText;
    }

    public static TextView getScanPercentText(OptimizationMainActivity activity) {
        return activity.scanPercentText;
    }

    public static RecyclerView getOptimizedAppList(OptimizationMainActivity activity) {
        return activity.optimizedAppList;
    }

    public static RecyclerView getScanAppList(OptimizationMainActivity activity) {
        return activity.scanAppList;
    }

    public static void invokeShowAppList(OptimizationMainActivity activity, List<ProcessInfo> list) {
        activity.showAppList(list);
    }

    public static void invokeStopScanAnimation(OptimizationMainActivity activity) {
        activity.stopScanAnimation();
    }

    public static AppListAdapter getOptAdapter(OptimizationMainActivity activity) {
        return activity.optAdapter;
    }

    public static Handler getMainHandler(OptimizationMainActivity activity) {
        return activity.mainHandler;
    }

    public static Runnable getLoadingDotsRunnable(OptimizationMainActivity activity) {
        return activity.loadingDotsRunnable;
    }

    public static String[] getLoadingDots(OptimizationMainActivity activity) {
        return activity.loadingDots;
    }

    public static TextView getLoadingText(OptimizationMainActivity activity) {
        return activity.loadingText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimization_main);

        mainTitleText = findViewById(R.id.tv_title);
        lottieAnimView = findViewById(R.id.lottie_anim_view);
        successAnimation = findViewById(R.id.lottie_anim_opt_success);
        rootLayout = findViewById(R.id.rl_opt_root);
        resultTextLayout = findViewById(R.id.layout_opt_text_ll);
        resultTitleText = findViewById(R.id.layout_opt_text_title);
        resultContentText = findViewById(R.id.layout_opt_text_content);
        loadingText = findViewById(R.id.tv_opt_loading);
        tipLayout = findViewById(R.id.ll_optimization_tip);
        scanPercentText = findViewById(R.id.tv_scan_app_percentage);
        appCountText = findViewById(R.id.layout_opt_app_count);
        pivotView = findViewById(R.id.layout_opt_pivot);
        titleLayout = findViewById(R.id.title_layout);
        firstAnimLayout = findViewById(R.id.ll_frist_anim_layout);
        detailText = findViewById(R.id.tv_opt_detail);
        optimizedAppList = findViewById(R.id.rv_app_opt_list);
        scanAppList = findViewById(R.id.rv_app_scan_list);

        scanAdapter = new MultiTypeAdapter(this);
        scanAppList.setAdapter(scanAdapter);
        // Two rows scrolling sideways, so scanned apps fill columns from left to right and
        // scrollToEnd moves horizontally.
        gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false);
        scanAppList.setLayoutManager(gridLayoutManager);

        // The title bar acts as the back control, handled by OptimizationBackClickListener.
        findViewById(R.id.title_layout).setOnClickListener(new OptimizationBackClickListener(this));

        startCountAnimation();
        startScanning();
        showInterstitialAd();
        showBannerAd();
        showRewardAd();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; the retain dialog and its
        // OptimizationExitDialogListener decide what happens.
        confirmExit();
    }

    public final void confirmExit() {
        CommonRetainDialog retainDialog = new CommonRetainDialog(this,
                "正在优化手机卡顿问题，是否继续？", "继续优化", "下次再来");
        retainDialog.setListener(new OptimizationExitDialogListener(this, retainDialog));

        DialogManager.show(retainDialog);
    }

    public final void startCountAnimation() {
        scanPercentText.setText("0%");
        // Runs linearly from 0 to 100 over 3000 ms, about one step every 30 ms; the animator is
        // local, so only its listeners refer to it.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new OptimizationAnimListener(this));
        animator.addUpdateListener(new ProgressAnimatorListener(this));
        animator.start();
    }

    public final void startScanning() {
        detailText.setText(getString(R.string.optimization_scan_reason));
        BatteryAwareScheduler scheduler = ComponentRegistry.getComponent(BatteryAwareScheduler.class);
        // With no scheduler registered, no result callback is attached, yet the title text and
        // repeating animation below still start.
        if (scheduler != null) {
            scheduler.addListener(new OptimizationResultCallback(this, scheduler));
            scheduler.start();
        }

        mainTitleText.setText(getString(R.string.optimization_title));

        // Created once and reused, so a repeat call restarts the same animator instead of adding
        // another listener.
        if (repeatAnimator == null) {
            // Yields values 0 through 4 in each 1000 ms cycle and repeats until stopScanAnimation
            // or onDestroy cancels it.
            repeatAnimator = ValueAnimator.ofInt(0, 4).setDuration(1000);
            repeatAnimator.setRepeatCount(ValueAnimator.INFINITE);
            repeatAnimator.addUpdateListener(new OptimizationTextUpdater(this));
        }
        repeatAnimator.start();
        lottieAnimView.playAnimation();
    }

    /**
     * Four frames of trailing dots, handed to helpers through getLoadingDots.
     */
    public String[] loadingDots = {"", ".", "..", "..."};

    public final void scrollToEnd() {
        RecyclerView.SmoothScroller smoothScroller = new ScanSmoothScroller(AppContext2.getContext());
        // Targets whatever is currently the last item in scanAdapter, so each call follows the
        // list as it grows.
        smoothScroller.setTargetPosition(scanAdapter.getItemCount() - 1);
        gridLayoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Built at construction with this activity, before onCreate binds any view; showAppList is
     * what first posts it.
     */
    public Runnable loadingDotsRunnable = new DelayedRemoveTask(this);

    public final void showAppList(List<ProcessInfo> appList) {
        tipLayout.setVisibility(View.VISIBLE);
        detailText.setText(getString(R.string.optimization_transition_tip));

        LinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        optimizedAppList.setLayoutManager(layoutManager);

        optimizedAppList.setItemAnimator(new SlideItemAnimator());
        // The 50 ms removal duration keeps slide-out removals under SlideItemAnimator short.
        optimizedAppList.getItemAnimator().setRemoveDuration(50L);

        // Only lists longer than five are shown, cut to their first six entries
        List<ProcessInfo> displayList = new ArrayList<>();
        // Example: eight apps give the first six, since counts 0 to 5 pass and the seventh sees
        // count 6 and breaks; five or fewer apps, or null, leave the list empty.
        if (appList != null && appList.size() > 5) {
            int count = 0;
            for (ProcessInfo info : appList) {
                if (count > 5) {
                    break;
                }
                count++;
                displayList.add(info);
            }
        }

        // When appList is null an empty list is passed, so the adapter is never given null.
        optAdapter = new AppListAdapter(this, appList == null ? new ArrayList<>() : displayList);
        optimizedAppList.setAdapter(optAdapter);

        // The dots task is posted once, 500 ms after the list appears.
        mainHandler.postDelayed(loadingDotsRunnable, 500);
    }

    @Override
    public void onDestroy() {
        // Each stored animator is cancelled, stripped of the listeners built with this activity,
        // and cleared before the activity is torn down.
        if (repeatAnimator != null) {
            repeatAnimator.cancel();
            repeatAnimator.removeAllListeners();
            repeatAnimator = null;
        }
        if (successAnimation != null) {
            successAnimation.cancelAnimation();
        }
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator.removeAllListeners();
            scanAnimator = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
            fadeAnimator = null;
        }
        super.onDestroy();
    }

    public final void stopScanAnimation() {
        // Only the repeating text animator is stopped here; the result page then replaces this
        // screen.
        if (repeatAnimator != null) {
            repeatAnimator.cancel();
        }
        showResultPage();
    }

    public final void showRewardAd() {
        // Loads from the wrapper manager with mode 2 and the open type, with no config check,
        // unlike the interstitial and banner paths.
        String code = StatusCodes.getPopCodeForMode(2, getOpenType());
        WrapperAdManager.getInstance(AppContext2.getContext()).loadAd(code, this, null);
    }

    public final void showInterstitialAd() {
        String code = StatusCodes.getCodeForMode(2, getOpenType());
        AdConfig config = AdManager.getInstance(code).getConfig(code);
        // With no config for the code nothing is loaded; a null requester is skipped the same way.
        if (config == null) {
            return;
        }
        AdRequester requester = AdWrapperFactory.createRequester(code, config);
        if (requester != null) {
            requester.load(code, this, null);
        }
    }

    public final void showBannerAd() {
        String code = StatusCodes.getPopCodeForMode(45, getOpenType());
        AdConfig config = AdManager.getInstance(code).getConfig(code);
        if (config == null) {
            return;
        }
        AdRequester requester = AdWrapperFactory.createRequester(code, config);
        if (requester != null) {
            requester.load(code, this, null);
        }
    }

    public final void showResultPage() {
        firstAnimLayout.setVisibility(View.GONE);

        if (lottieAnimView != null) {
            lottieAnimView.cancelAnimation();
        }

        // The timestamp, state event and ad launch happen before isFinishing is checked, so they
        // occur even when the screen is already closing.
        PrefStore.putLong("key_last_optimization_time", System.currentTimeMillis());

        LiveEventBus.get("key_main_item_state", Integer.class).post(2);

        AdLauncher.launch(this, StatusCodes.getCodeForMode(31, getOpenType()));

        // appCount fills the format argument of the result title.
        String title = getString(R.string.optimization_result_title, appCount);
        String summary = getString(R.string.optimization_result_summary);
        // A finishing activity opens no result screen and does not call finish again.
        if (!isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putString("common_clean_arg_nav_title", getString(R.string.optimization_title));
            bundle.putString("common_clean_arg_title", title);
            bundle.putString("common_clean_arg_summary", summary);
            bundle.putInt("key_module_type", 2);
            bundle.putInt("args_open_type_i", getOpenType());
            // The bundle carries the navigation title, result title, summary, module type 2 and
            // open type; this screen then finishes, so back does not return to the scan.
            CommonCleanActivity.Companion.start(bundle, getPageName(), getRootFromSource());
            finish();
        }
    }
}
