/*
 * Runs an animated three-phase scan screen: a phone check, a privacy check, then an app phase. In
 * the first two phases, four progress bars fill one after another, and each ends in a tick or a
 * warning icon chosen by three protection flags. onCreate binds views and calls startScan, which
 * starts the shield height loop, the looping text animator, background app counting and delayed
 * start runnables. Helper classes in app.cleaner drive phase changes and dialogs through the
 * static accessors at the end. Leaving the screen opens either the detail page or the common clean
 * result, and the navigated flag blocks a second navigation.
 */
package com.daldedex.cleaner.biz_virus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.common.view.AnimImageView;
import com.daldedex.cleaner.pub.ui.CommonCleanActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.cleaner.AdConfig;
import app.cleaner.AdLauncher;
import app.cleaner.AdManager;
import app.cleaner.AdRequester;
import app.cleaner.AdWrapperFactory;
import app.cleaner.AnimationHelper;
import app.cleaner.AppContext2;
import app.cleaner.BaseTrackActivity;
import app.cleaner.CommonRetainDialog;
import app.cleaner.DialogManager;
import app.cleaner.FormatUtils;
import app.cleaner.EventHub;
import app.cleaner.IntentLauncher;
import app.cleaner.PrefStore;
import app.cleaner.PrefsStore;
import app.cleaner.R;
import app.cleaner.SceneEvent;
import app.cleaner.StatusCodes;
import app.cleaner.TaskExecutor;
import app.cleaner.VirusHomeKeyObserver;
import app.cleaner.VirusItem;
import app.cleaner.VirusItemHideAnimator;
import app.cleaner.VirusProtectType;
import app.cleaner.VirusScanTextAnimator;
import app.cleaner.VirusScenesAnimatorListener;
import app.cleaner.VirusScenesBackClickListener;
import app.cleaner.VirusScenesDelayedRunnable;
import app.cleaner.VirusScenesDialogActionListener;
import app.cleaner.VirusScenesPasteCheckRunnable;
import app.cleaner.VirusScenesProgressListener;
import app.cleaner.VirusScenesStartRunnable;

@Route(path = "/antivirus/scan")
public class VirusMainScenesActivity extends BaseTrackActivity {
    /**
     * Counts 0 to 3 once per second and repeats without end. It is created once in startScan,
     * handed to helpers through getScanAnimator, and cancelled in onDestroy.
     */
    public ValueAnimator scanAnimator;
    public TextView titleView;
    public ImageView virusScanImage;
    public RelativeLayout shieldRiskLayout;
    /**
     * Captured from shieldRiskLayout in ScanStartRunnable before offsetAnimator starts, because
     * OffsetUpdateListener writes its height on every frame.
     */
    public FrameLayout.LayoutParams contentLayoutParams;

    /**
     * Drives the shield layout height between 0 and 211 dp and is cancelled in onDestroy; see
     * startOffsetAnim.
     */
    public ValueAnimator offsetAnimator;
    public AnimImageView tempHotImage;
    public float cachedHeight = -1;
    public float cachedWidth = -1;
    public RelativeLayout rootLayout;
    public LottieAnimationView successAnimView;
    public LinearLayout textLayout;
    public TextView titleText;
    public TextView contentText;
    public TextView loadingText;
    public TextView appCountText;
    public ValueAnimator loadingAnimator;
    /**
     * Written on a TaskExecutor thread by loadAppCount and read in openCommonClean for the result
     * summary. It stays 0 if the package list is null or the load has not finished.
     */
    public int appCount = 0;
    public LinearLayout wrapperLayout;
    public ProgressBar loadingBar;
    public TextView detailText;
    public ImageView completeIcon1;
    public ProgressBar progressBar1;
    public ImageView completeIcon2;
    public ProgressBar progressBar2;
    public ImageView completeIcon3;
    public ProgressBar progressBar3;
    public ImageView completeIcon4;
    public ProgressBar progressBar4;
    /**
     * Bound to the main looper, so every posted runnable touches views on the UI thread. onDestroy
     * clears all its callbacks.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only through setPasteProtectEnabled. When false, genData adds the clipboard item and
     * privacy step 2 shows a warning.
     */
    public boolean pasteProtectEnabled = false;
    /**
     * Read from preferences in startScan. When false, genData adds the contacts item, privacy step
     * 0 shows a warning and the privacy result turns to the big warning icon.
     */
    public boolean addressOptEnabled = false;
    /**
     * Read from preferences in startScan. When false, genData adds the real-time protection item,
     * phone step 2 shows a warning and the phone result turns to the big warning icon.
     */
    public boolean protectEnabled = false;
    /**
     * Holds zero to three dots, one suffix per value of scanAnimator's 0 to 3 range, and is handed
     * to helpers through getDotSuffixes.
     */
    public String[] dotSuffixes = new String[]{"", ".", "..", "..."};
    public LinearLayout privacyLayout;
    public ImageView privacyCompleteIcon1;
    public ProgressBar privacyProgressBar1;
    public ImageView privacyCompleteIcon2;
    public ProgressBar privacyProgressBar2;
    public ImageView privacyCompleteIcon3;
    public ProgressBar privacyProgressBar3;
    public ImageView privacyCompleteIcon4;
    public ProgressBar privacyProgressBar4;
    public ProgressBar virusLoadingBar;
    /**
     * While true, onScanDone does not open the common clean page. It is set only through
     * setPendingCommonClean.
     */
    public boolean pendingCommonClean;
    /**
     * Points at the phone arrays until showPrivacyPhase swaps in the privacy arrays. playStepAnim
     * and StepEndListener both index these, so each set must hold four entries that pair bar i
     * with icon i.
     */
    public ProgressBar[] currentProgressBars;
    public ImageView[] currentCompleteIcons;
    public ProgressBar[] progressBars;
    public ImageView[] completeIcons;
    public ProgressBar[] privacyProgressBars;
    public ImageView[] privacyCompleteIcons;
    public FrameLayout phoneScanResultLayout;
    public FrameLayout privacyScanResultLayout;
    public FrameLayout virusRiskResultLayout;
    public FrameLayout phoneScanIngLayout;
    public FrameLayout privacyScanIngLayout;
    public FrameLayout virusRiskIngLayout;
    public RelativeLayout firstAnimLayout;
    public ValueAnimator.AnimatorUpdateListener offsetUpdateListener = new OffsetUpdateListener();
    public Animator.AnimatorListener offsetListener = new OffsetRepeatListener();
    /**
     * Flipped on each repeat of offsetAnimator. When false the shield grows from 0 to 211 dp; when
     * true it shrinks from 211 back to 0.
     */
    public boolean reverse = false;
    public ProgressBar leakLoadingBar;
    // Current scan phase: 1 phone, 2 privacy, 3 apps
    public int openType2 = 1;
    public LinearLayout titleLayout;
    public View pivotView;
    /**
     * Once true, openDetailPage returns at once and openCommonClean stops before building its
     * page. This keeps the two exits from both starting a page.
     */
    public boolean navigated;

    /**
     * Back never closes the screen directly; the retain dialog's listener decides whether to keep
     * scanning or leave.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate to suppress the enter transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        IntentLauncher.cancelAlarm();
        setContentView(R.layout.activity_virus_main_new);
        titleView = findViewById(R.id.tv_title);
        successAnimView = findViewById(R.id.lottie_anim_virus_success);
        rootLayout = findViewById(R.id.rl_virus_root);
        textLayout = findViewById(R.id.layout_virus_text_ll);
        titleText = findViewById(R.id.layout_virus_text_title);
        contentText = findViewById(R.id.layout_virus_text_content);
        loadingText = findViewById(R.id.tv_virus_loading);
        appCountText = findViewById(R.id.layout_opt_app_count);
        pivotView = findViewById(R.id.layout_virus_pivot);
        titleLayout = findViewById(R.id.title_layout);
        firstAnimLayout = findViewById(R.id.ll_frist_anim_layout);
        // Views must be bound before startScan, because startScan and the runnables it posts read
        // these fields.
        bindView();
        bindRiskView();
        findViewById(R.id.title_layout).setOnClickListener(new VirusScenesBackClickListener(this));
        startScan();
        // The observer is tied to this activity's lifecycle, so it stops receiving "scenes" events
        // once the activity is destroyed.
        LiveEventBus.get("scenes", SceneEvent.class).observe(this, new VirusHomeKeyObserver(this));
    }

    /**
     * Animates linearly from 0 to 211 over the given duration, and the large repeat count keeps it
     * running until onDestroy cancels it. OffsetRepeatListener flips reverse on each repeat, so
     * the passes alternate growing and shrinking: with 5000 ms, the shield grows for 5 s, then
     * shrinks for 5 s, and so on.
     */
    public final void startOffsetAnim(int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 211.0f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        offsetAnimator = valueAnimator;
        offsetAnimator.setDuration(duration);
        offsetAnimator.addUpdateListener(offsetUpdateListener);
        offsetAnimator.addListener(offsetListener);
        // Ordinary repeat, not reverse mode: the value always runs 0 to 211 and the direction
        // comes only from the reverse flag.
        offsetAnimator.setRepeatCount(536870911);
        offsetAnimator.start();
    }

    public final void bindView() {
        wrapperLayout = findViewById(R.id.ll_wrapper);
        detailText = findViewById(R.id.tv_virus_detail);

        completeIcon1 = findViewById(R.id.iv_complete_1);
        progressBar1 = findViewById(R.id.line_process1);
        completeIcon2 = findViewById(R.id.iv_complete_2);
        progressBar2 = findViewById(R.id.line_process2);
        completeIcon3 = findViewById(R.id.iv_complete_3);
        progressBar3 = findViewById(R.id.line_process3);
        completeIcon4 = findViewById(R.id.iv_complete_4);
        progressBar4 = findViewById(R.id.line_process4);

        // Array order defines step order. Index i is bar i, icon i, and child i of the layout that
        // is passed to playStepAnim.
        progressBars = new ProgressBar[]{progressBar1, progressBar2, progressBar3, progressBar4};
        completeIcons = new ImageView[]{completeIcon1, completeIcon2, completeIcon3, completeIcon4};

        privacyLayout = findViewById(R.id.ll_privacy_view);
        privacyCompleteIcon1 = findViewById(R.id.iv_complete_privacy_1);
        privacyProgressBar1 = findViewById(R.id.line_privacy_process1);
        privacyCompleteIcon2 = findViewById(R.id.iv_complete_privacy_2);
        privacyProgressBar2 = findViewById(R.id.line_privacy_process2);
        privacyCompleteIcon3 = findViewById(R.id.iv_complete_privacy_3);
        privacyProgressBar3 = findViewById(R.id.line_privacy_process3);
        privacyCompleteIcon4 = findViewById(R.id.iv_complete_privacy_4);
        privacyProgressBar4 = findViewById(R.id.line_privacy_process4);

        privacyProgressBars = new ProgressBar[]{privacyProgressBar1, privacyProgressBar2, privacyProgressBar3, privacyProgressBar4};
        privacyCompleteIcons = new ImageView[]{privacyCompleteIcon1, privacyCompleteIcon2, privacyCompleteIcon3, privacyCompleteIcon4};


        // The phone phase runs first, so the phone set is active until showPrivacyPhase replaces
        // it.
        currentProgressBars = progressBars;
        currentCompleteIcons = completeIcons;

        phoneScanResultLayout = findViewById(R.id.fl_phone_scan_result);
        privacyScanResultLayout = findViewById(R.id.fl_privacy_scan_result);
        virusRiskResultLayout = findViewById(R.id.fl_virus_risk_result);


        phoneScanIngLayout = findViewById(R.id.fl_phone_scan_ing);
        privacyScanIngLayout = findViewById(R.id.fl_privacy_scan_ing);
        virusRiskIngLayout = findViewById(R.id.fl_virus_risk_ing);


        leakLoadingBar = findViewById(R.id.progress_leak_oval_loading);
        loadingBar = findViewById(R.id.progress_oval_loading);
        virusLoadingBar = findViewById(R.id.progress_virus_oval_loading);

    }

    /**
     * Binds the views used by the shield offset loop started in ScanStartRunnable.
     */
    public final void bindRiskView() {
        tempHotImage = findViewById(R.id.img_temp_hot);
        virusScanImage = findViewById(R.id.img_virus_scan);
        shieldRiskLayout = findViewById(R.id.rl_shield_risk);
    }

    public final void startScan() {
        // Posted to the decor view, so the paste check runs after the first layout pass. It may
        // change pasteProtectEnabled before any step reads it.
        postLayoutSetup();
        protectEnabled = PrefsStore.getBoolean("virus_protect", false);
        addressOptEnabled = PrefsStore.getBoolean("virus_address", false);
        // Two timed starts follow: the shield animation at 300 ms and VirusScenesStartRunnable at
        // 500 ms.
        handler.postDelayed(new ScanStartRunnable(), 300);
        scheduleDelayedStart();
        loadAppCount();
        EventHub.getInstance().addItemListener(virusEvent -> {
        });
        EventHub.getInstance().dispatchPending();
        titleView.setText(getString(R.string.virus_title));
        // The animator is built only once, so repeated calls to startScan restart the same
        // animator instead of stacking new ones.
        if (scanAnimator == null) {
            scanAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
            scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scanAnimator.addUpdateListener(new VirusScanTextAnimator(this));
        }
        scanAnimator.start();
    }

    public final void loadAppCount() {
        // Listing installed packages runs off the main thread. Only the count is kept, and a null
        // list leaves appCount unchanged.
        TaskExecutor.getInstance().execute(() -> {
                    List<PackageInfo> installedPackages = AppContext2.getInstalledPackages(true);
                    if (installedPackages != null) {
                        appCount = installedPackages.size();
                    }
                }
        );
    }

    public final void scheduleDelayedStart() {
        handler.postDelayed(new VirusScenesStartRunnable(this), 500L);
    }

    /**
     * Adds one item per disabled flag, in the order protection, clipboard, contacts. For example,
     * protection on with clipboard and contacts off gives two items: clipboard, then contacts. The
     * list is empty when all three are on, but openDetailPage calls this only when
     * needsProtectionPrompt is true, so the detail page gets one to three items.
     */
    public final List<VirusItem> genData() {
        ArrayList<VirusItem> arrayList = new ArrayList();
        VirusItem item;
        if (!protectEnabled) {
            item = new VirusItem();
            item.setType(VirusProtectType.PROTECT);
            item.setSummary("【安全建议】开启实时防护");
            item.setName("自动扫描新安装的应用，实时拦截恶意应用");
            item.setIndex(R.drawable.virus_icon_open_protect_ic);
            arrayList.add(item);
        }
        if (!pasteProtectEnabled) {
            item = new VirusItem();
            item.setType(VirusProtectType.PASTE);
            item.setSummary("【隐私保护】剪贴板隐私保护");
            item.setName("清空并加固剪贴板信息，防止账号、验证码等隐私泄露");
            item.setIndex(R.drawable.virus_icon_shear_plate_ic);
            arrayList.add(item);
        }
        if (!addressOptEnabled) {
            item = new VirusItem();
            item.setType(VirusProtectType.ADDRESS);
            item.setSummary("【安全建议】优化通讯录");
            item.setName("优化通讯录存储结构，防止通讯录信息泄露");
            item.setIndex(R.drawable.virus_icon_address_book_ic);
            arrayList.add(item);
        }
        return arrayList;
    }

    public final void postLayoutSetup() {
        getWindow().getDecorView().post(new VirusScenesPasteCheckRunnable(this));
    }

    /**
     * Builds an ad code from mode 9 and the open type. Loading happens only when both a config and
     * a requester exist for that code; otherwise the call does nothing.
     */
    public final void dispatchScanEvent() {
        String securityCode = StatusCodes.getCodeForMode(9, getOpenType());
        AdConfig securityConf = AdManager.getRegistry(securityCode).getConfig(securityCode);
        if (securityConf != null) {
            AdRequester securityRequester = AdWrapperFactory.createRequester(securityCode, securityConf);
            if (securityRequester != null) {
                securityRequester.load(securityCode, VirusMainScenesActivity.this, null);
            }
        }
    }

    public final void onScanDone() {
        // Leaves through common clean unless a helper has set pendingCommonClean to hold it back.
        if (!pendingCommonClean) {
            openCommonClean();
        }
    }

    public final void openDetailPage() {
        // The guard makes a repeated call, such as a late runnable, a no-op after the first
        // navigation.
        if (navigated) return;
        if (needsProtectionPrompt()) {
            navigated = true;
            Intent detailIntent = new Intent(this, VirusDetailScenesActivity.class);
            Bundle bundle = new Bundle();
            // The ArrayList returned by genData is serializable, so the cast passes the items into
            // the bundle.
            bundle.putSerializable("virus_data", (Serializable) genData());
            bundle.putInt("args_open_type_i", getOpenType());
            detailIntent.putExtra("FROM_SOURCE", getPageName());
            detailIntent.putExtra("ROOT_FROM_SOURCE", getRootFromSource());
            detailIntent.putExtras(bundle);
            startActivity(detailIntent);
            // Finishing here means that going back from the detail page does not return to this
            // scan screen.
            finish();
        } else {
            openCommonClean();
        }
    }


    /**
     * True when at least one of the three protections is off. This flag picks the detail page over
     * common clean.
     */
    public final boolean needsProtectionPrompt() {
        return !addressOptEnabled || !protectEnabled || !pasteProtectEnabled;
    }

    /**
     * Phase 3 has no step rows: it hides both bar groups, reruns the percentage count and spins
     * the virus loader.
     */
    public final void showPhoneAppPhase() {
        privacyLayout.setVisibility(View.GONE);
        wrapperLayout.setVisibility(View.GONE);
        openType2 = 3;
        detailText.setText(getString(R.string.virus_phone_app_title));
        runCountAnimation();
        spinBar(virusLoadingBar, this);
    }

    public final void showPrivacyPhase() {
        // The arrays must be swapped before playStepAnim(0) runs, because it reads
        // currentProgressBars and StepEndListener reads currentCompleteIcons.
        currentProgressBars = privacyProgressBars;
        currentCompleteIcons = privacyCompleteIcons;
        privacyLayout.setVisibility(View.VISIBLE);
        wrapperLayout.setVisibility(View.GONE);
        openType2 = 2;
        detailText.setText(getString(R.string.virus_privacy_title));
        runCountAnimation();
        spinBar(loadingBar, this);
        playStepAnim(0, privacyLayout);
        dispatchScanEvent();
    }

    /**
     * Counts 0 to 100 linearly over 3 s. The text is reset to "0%" first so stale text from the
     * previous phase does not show. The app.cleaner listeners handle updates and the end, and
     * nothing starts if the activity is already finishing.
     */
    public final void runCountAnimation() {
        if (isFinishing()) {
            return;
        }
        appCountText.setText("0%");
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new VirusScenesAnimatorListener(this));
        animator.addUpdateListener(new VirusScenesProgressListener(this));
        animator.start();
    }

    public final void showExitDialog() {
        CommonRetainDialog dialog = new CommonRetainDialog(this, "正在努力扫描手机隐患，是否继续？", "继续扫描", "下次再来");
        dialog.setListener(new VirusScenesDialogActionListener(this, dialog));
        DialogManager.show(dialog);
    }

    public final void openCommonClean() {
        // The ad launch runs on every call, before the navigated guard. Only the navigation steps
        // below it are limited to one run.
        AdLauncher.launch(VirusMainScenesActivity.this, StatusCodes.getCodeForMode(31, getOpenType()));
        if (navigated) return;
        navigated = true;
        if (isFinishing()) return;
        Bundle args = new Bundle();
        // Records the time of this completed scan in preferences before the result page opens.
        PrefStore.putLong("key_last_virus_time", System.currentTimeMillis());
        args.putString("common_clean_arg_nav_title", getString(R.string.virus_title));
        args.putString("common_clean_arg_title", getString(R.string.virus_result_summary));
        // Formats appCount into the summary, so the number shown depends on whether loadAppCount
        // finished first.
        args.putString("common_clean_arg_summary", getString(R.string.virus_result_title, appCount));
        args.putInt("key_module_type", 9);
        args.putInt("args_open_type_i", getOpenType());
        CommonCleanActivity.Companion.start(args, getPageName(), getRootFromSource());
        finish();
    }



    // Whether the given step of the current scan phase passes without a warning
    public final boolean isStepDone(int index) {
        // Any step that no flag governs counts as done. Phase 1 checks only step 2 against
        // protectEnabled. Phase 2 checks step 0 against addressOptEnabled and step 2 against
        // pasteProtectEnabled. Example: phase 2 at index 2 with the clipboard flag off returns
        // false, so the step ends with a warning icon. Phase 3 always returns true.
        boolean stepDone = true;
        if (openType2 == 1) {
            stepDone = index == 2 ? protectEnabled : true;
        } else if (openType2 == 2) {
            stepDone = index == 0 ? addressOptEnabled : index != 2 || pasteProtectEnabled;
        }
        return stepDone;
    }

    public final void playStepAnim(int index, ViewGroup rootLayout) {
        // The bar fills 0 to 100 over 800 ms. isStepDone is read now, when the step starts, so a
        // flag changed mid-animation does not affect it.
        ObjectAnimator animator = ObjectAnimator.ofInt(currentProgressBars[index], "progress", new int[]{0, 100});
        animator.addListener(new StepEndListener(index, isStepDone(index), rootLayout));
        animator.setDuration(800);

        // Index must be valid for both currentProgressBars and the layout's children.
        View childView = rootLayout.getChildAt(index);
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(childView, View.ALPHA, new float[]{1.0f, 0.0f});
        fadeAnim.setDuration(400);
        fadeAnim.addListener(new VirusItemHideAnimator(index, childView, rootLayout));

        AnimatorSet animatorSet = new AnimatorSet();
        // The fade starts only after the fill ends. StepEndListener fires at the end of the fill
        // and starts the next bar, so the next fill overlaps this row's 400 ms fade.
        animatorSet.play(animator).before(fadeAnim);
        animatorSet.start();
    }

    /**
     * The rotation is loaded through the application context and made linear, so the spinner turns
     * at a constant speed.
     */
    public final void spinBar(ProgressBar progressBar, Context context) {
        progressBar.setVisibility(View.VISIBLE);
        Animation rotateAnim = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.rotate_loading);
        rotateAnim.setInterpolator(new LinearInterpolator());
        progressBar.startAnimation(rotateAnim);
    }

    @Override
    public String getPageName() {
        // Passed as FROM_SOURCE to the detail page and to the common clean page.
        return "virus_main_scenes_page";
    }



    private class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public OffsetUpdateListener() {
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The height in dp is the animated value, or 211 minus it while reverse is set. For
            // example, a value of 50 gives 50 dp when growing and 161 dp when shrinking.
            if (reverse) {
                contentLayoutParams.height = FormatUtils.dpToPx(211 - ((Float) animation.getAnimatedValue()));
            } else {
                contentLayoutParams.height = FormatUtils.dpToPx(((Float) animation.getAnimatedValue()));
            }
            // Setting the params again is what applies the new height to the layout.
            shieldRiskLayout.setLayoutParams(contentLayoutParams);
        }
    }

    private class OffsetRepeatListener implements Animator.AnimatorListener {
        public OffsetRepeatListener() {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            reverse = !reverse;
            // The scan image translate is restarted only when a new growing pass begins.
            // ScanStartRunnable starts the first one, so one image sweep runs for each grow and
            // shrink pair.
            if (!reverse) {
                AnimationHelper.translateY(virusScanImage, 5000, 0, -211);
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }
    }

    private class ScanStartRunnable implements Runnable {
        public ScanStartRunnable() {
        }

        @Override
        public void run() {
            // Runs at 300 ms, after layout, so the params are those of the laid-out view. They
            // must be set before startOffsetAnim, whose update listener writes them.
            contentLayoutParams = (FrameLayout.LayoutParams) shieldRiskLayout.getLayoutParams();
            tempHotImage.setVisibility(View.VISIBLE);
            AnimationHelper.translateY(virusScanImage, 5000, 0, -211);
            startOffsetAnim(5000);
        }
    }

    /**
     * One instance is made per step. It marks the finished step, then either plays the next step
     * or wraps up the phase.
     */
    public class StepEndListener extends AnimatorListenerAdapter {
        public final VirusMainScenesActivity activity = VirusMainScenesActivity.this;
        public final boolean hasWarning;
        public final ViewGroup stepGroup;
        public int stepIndex;

        public StepEndListener(int index, boolean stepDone, ViewGroup viewGroup) {
            stepIndex = index;
            // Holds the isStepDone result: true selects the complete icon and false selects the
            // warning icon.
            hasWarning = stepDone;
            stepGroup = viewGroup;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Stops the chain once the activity is finishing, so no views are touched and no later
            // steps start.
            if (isFinishing()) {
                return;
            }
            currentCompleteIcons[stepIndex].setVisibility(View.VISIBLE);
            if (hasWarning) {
                currentCompleteIcons[stepIndex].setImageResource(R.drawable.virus_icon_white_complete);
            } else {
                currentCompleteIcons[stepIndex].setImageResource(R.drawable.virus_icon_scan_warn);
            }
            stepIndex++;
            // With four icons, steps 0 to 3 play in turn. After step 3 the index becomes 4 and the
            // phase-end branch runs.
            if (currentCompleteIcons.length > stepIndex) {
                playStepAnim(stepIndex, this.stepGroup);
            } else {
                switch (openType2) {
                    case 2:
                        privacyScanResultLayout.setVisibility(View.VISIBLE);
                        // If either privacy flag is off, the result content is removed and the big
                        // warning image is shown instead.
                        if (!addressOptEnabled || !pasteProtectEnabled) {
                            privacyScanResultLayout.removeAllViews();
                            privacyScanResultLayout.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.virus_icon_scan_warn_big));
                        }
                        privacyScanIngLayout.setVisibility(View.INVISIBLE);
                        // The privacy phase flows straight into phase 3, with no delay.
                        showPhoneAppPhase();
                        break;
                    // Phase 3 runs no step chain, so it has nothing to wrap up here.
                    default:
                        break;
                    case 1:
                        phoneScanResultLayout.setVisibility(View.VISIBLE);
                        if (!protectEnabled) {
                            phoneScanResultLayout.removeAllViews();
                            phoneScanResultLayout.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.virus_icon_scan_warn_big));
                        }
                        phoneScanIngLayout.setVisibility(View.INVISIBLE);
                        // The phone result fades in over 500 ms, and the next runnable is posted
                        // to fire at the same time the fade ends.
                        AnimationHelper.fade(phoneScanResultLayout, 0, 1, 500);
                        handler.postDelayed(new VirusScenesDelayedRunnable(this), 500);
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Every animator and the Lottie view are stopped, and pending handler work is removed, so
        // no callback reaches views after destroy.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        LottieAnimationView lottieAnimationView = successAnimView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        if (handler != null) {
            // A null token removes every callback and message, including the delayed start, scan
            // and phase runnables.
            handler.removeCallbacksAndMessages(null);
        }
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        AnimationHelper.cancelAll();
        super.onDestroy();
    }

    // Static accessors for the listeners and runnables in app.cleaner that drive this screen.
    public static TextView getAppCountText(VirusMainScenesActivity activity) {
        return activity.appCountText;
    }

    public static String[] getDotSuffixes(VirusMainScenesActivity activity) {
        return activity.dotSuffixes;
    }

    public static RelativeLayout getFirstAnimLayout(VirusMainScenesActivity activity) {
        return activity.firstAnimLayout;
    }

    public static Handler getHandler(VirusMainScenesActivity activity) {
        return activity.handler;
    }

    public static ProgressBar getLeakLoadingBar(VirusMainScenesActivity activity) {
        return activity.leakLoadingBar;
    }

    public static TextView getLoadingText(VirusMainScenesActivity activity) {
        return activity.loadingText;
    }

    public static ValueAnimator getScanAnimator(VirusMainScenesActivity activity) {
        return activity.scanAnimator;
    }

    public static FrameLayout getVirusRiskIngLayout(VirusMainScenesActivity activity) {
        return activity.virusRiskIngLayout;
    }

    public static FrameLayout getVirusRiskResultLayout(VirusMainScenesActivity activity) {
        return activity.virusRiskResultLayout;
    }

    public static LinearLayout getWrapperLayout(VirusMainScenesActivity activity) {
        return activity.wrapperLayout;
    }

    /**
     * The current scan phase (openType2): 1 phone, 2 privacy, 3 apps.
     */
    public static int getOpenType(VirusMainScenesActivity activity) {
        return activity.openType2;
    }

    public static void invokeOpenDetailPage(VirusMainScenesActivity activity) {
        activity.openDetailPage();
    }

    public static void invokePlayStepAnim(VirusMainScenesActivity activity, int index, ViewGroup rootLayout) {
        activity.playStepAnim(index, rootLayout);
    }

    public static void invokeProgressAnim(VirusMainScenesActivity activity) {
        activity.runCountAnimation();
    }

    public static void invokeScanDone(VirusMainScenesActivity activity) {
        activity.onScanDone();
    }

    public static void invokeShowPrivacyPhase(VirusMainScenesActivity activity) {
        activity.showPrivacyPhase();
    }

    public static void invokeSpinBar(VirusMainScenesActivity activity, ProgressBar progressBar, Context context) {
        activity.spinBar(progressBar, context);
    }

    /**
     * Affects genData, needsProtectionPrompt and privacy step 2. A step that has already started
     * keeps the value it read.
     */
    public static void setPasteProtectEnabled(VirusMainScenesActivity activity, boolean enabled) {
        activity.pasteProtectEnabled = enabled;
    }

    /**
     * While set, onScanDone skips common clean. Other exit paths do not read it.
     */
    public static void setPendingCommonClean(VirusMainScenesActivity activity, boolean pending) {
        activity.pendingCommonClean = pending;
    }
}
