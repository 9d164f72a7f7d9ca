/*
 * Runs an animated multi-stage security-scan screen. onCreate binds the views and calls initScan,
 * which reads two saved flags, starts a looping shield animation, counts installed apps in the
 * background and starts the loading-dots ticker. Each of the first two stages walks a row of four
 * progress lines one at a time: animateItemScan fills a line, and ItemAnimEndListener sets a check
 * or warning icon from isStepDone and then chains to the next index. When the privacy row ends,
 * showPhoneStage starts stage 3, which sends the installed packages to SearchSession and requests
 * ads. finishWithResult stores the scan time and opens the shared result screen, and the static
 * accessors at the end let helper classes in app.cleaner read and drive this activity's fields.
 */
package com.daldedex.cleaner.biz_virus;

import app.cleaner.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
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
import com.daldedex.cleaner.common.view.AnimImageView;
import com.daldedex.cleaner.pub.ui.CommonCleanActivity;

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
import app.cleaner.FormatUtils;
import app.cleaner.DialogManager;
import app.cleaner.EventHub;
import app.cleaner.ItemsCallback;
import app.cleaner.SearchItem;
import app.cleaner.SearchSession;
import app.cleaner.PasteCheckRunnable;
import app.cleaner.PrefStore;
import app.cleaner.PrefsStore;
import app.cleaner.StatusCodes;
import app.cleaner.TaskExecutor;
import app.cleaner.VirusAnimEndListener;
import app.cleaner.VirusDialogActionListener;
import app.cleaner.VirusItem;
import app.cleaner.VirusItemHideAnimator;
import app.cleaner.VirusMainBackClickListener;
import app.cleaner.VirusMainProgressListener;
import app.cleaner.VirusMainRefreshRunnable;
import app.cleaner.VirusProtectType;
import app.cleaner.VirusScanRunnable;
import app.cleaner.VirusTextUpdater;
import app.cleaner.WrapperAdManager;

/**
 * Registers this activity with ARouter under this path, so it can be opened by path rather than by
 * class.
 */
@Route(path = "/antivirus/scan")
public class VirusMainActivityNew extends BaseTrackActivity {

    /**
     * Static, so the count outlives this instance. It stays 0 until loadInstalledAppCount's
     * background task finishes, and finishWithResult formats whatever value it holds at that
     * moment.
     */
    public static int appCount;
    public LinearLayout wrapperLayout;
    public TextView detailText;
    public ImageView complete1Icon;
    public ProgressBar phoneLine1;
    public ImageView complete2Icon;
    public ProgressBar phoneLine2;
    public ImageView complete3Icon;
    public ProgressBar phoneLine3;
    public ImageView complete4Icon;
    public ProgressBar phoneLine4;
    public FrameLayout phoneResultLayout;
    /**
     * Index order matters: animateItemScan and ItemAnimEndListener walk these from 0 to 3, and
     * index i of the lines pairs with index i of the icons.
     */
    public ProgressBar[] phoneLines;
    public ImageView[] phoneIcons;
    public LinearLayout privacyLayout;
    public ImageView privacyIcon1;
    public ProgressBar privacyLine1;
    public ImageView privacyIcon2;
    public ProgressBar privacyLine2;
    public ImageView privacyIcon3;
    public ProgressBar privacyLine3;
    public ImageView privacyIcon4;
    public ProgressBar privacyLine4;
    public FrameLayout privacyResultLayout;
    public FrameLayout riskResultLayout;
    public ProgressBar[] privacyLines;
    public ImageView[] privacyIcons;
    /**
     * Point at the row currently being animated. They start as the phone arrays and are switched
     * to the privacy arrays in showPrivacyStage. Both arrays must have the same length, because
     * the end listener indexes icons with the line index.
     */
    public ProgressBar activeLines[];
    public ImageView[] activeIcons;
    /**
     * 1 = phone check row, 2 = privacy row, 3 = app scan; isStepDone and ItemAnimEndListener
     * branch on it.
     */
    public int scanStage = 1;
    public FrameLayout phoneScanningLayout;
    public FrameLayout privacyScanningLayout;//隐私保护中
    public FrameLayout riskScanningLayout;//风险应用中
    public LinearLayout textLayout;
    public RelativeLayout rootLayout;
    public float offsetX = -1;
    public float offsetY = -1;
    public TextView titleView;
    /**
     * Bound to the main looper so posted runnables can touch views; onDestroy clears everything
     * queued on it.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public AnimImageView hotImage;
    public ImageView scanImage;
    public RelativeLayout shieldLayout;
    public ValueAnimator lineAnimator;
    /**
     * Captured once by ShieldStartTask before the line loop starts; ShieldHeightUpdater writes the
     * height into this same object on every frame.
     */
    public FrameLayout.LayoutParams shieldLayoutParams;
    /**
     * Set only through setPrivacyScanned; the other two flags are loaded from PrefsStore in
     * initScan. All three feed isStepDone, hasPendingItems and buildScanItems.
     */
    public boolean privacyScanned = false;
    public boolean addressBookOptimized = false;
    public boolean realtimeProtectEnabled = false;
    public TextView textTitle;
    public LottieAnimationView successAnim;
    public TextView loadingText;
    /**
     * Four entries, matching the 0..3 integer range of progressAnimator; exposed to helpers
     * through getLoadingDots.
     */
    public String[] loadingDots = {"", ".", "..", "..."};
    public TextView contentText;
    public ProgressBar virusLoadingBar;
    public ProgressBar phoneLoadingBar;
    public ProgressBar leakLoadingBar;

    public ValueAnimator progressAnimator;
    public TextView appCountText;

    public View pivotView;
    public ValueAnimator pendingAnimator;
    public LinearLayout titleLayout;
    public RelativeLayout firstAnimLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, and bindViews must run before
        // initScan, because the tasks posted there read these fields.
        setContentView(R.layout.activity_virus_main_new);
        titleView = findViewById(R.id.tv_title);
        successAnim = findViewById(R.id.lottie_anim_virus_success);
        rootLayout = findViewById(R.id.rl_virus_root);
        textLayout = findViewById(R.id.layout_virus_text_ll);
        textTitle = findViewById(R.id.layout_virus_text_title);
        contentText = findViewById(R.id.layout_virus_text_content);
        loadingText = findViewById(R.id.tv_virus_loading);
        appCountText = findViewById(R.id.layout_opt_app_count);
        pivotView = findViewById(R.id.layout_virus_pivot);
        titleLayout = findViewById(R.id.title_layout);
        firstAnimLayout = findViewById(R.id.ll_frist_anim_layout);
        bindViews();
        bindShieldViews();
        // The whole title bar acts as the back target, and its listener receives this activity.
        View backView = findViewById(R.id.title_layout);
        backView.setOnClickListener(new VirusMainBackClickListener(this));
        initScan();
    }

    @Override
    public void onDestroy() {
        // Cancels every animator and pending callback so that none of them touches views after
        // destruction. removeCallbacksAndMessages(null) drops all runnables still queued,
        // including ShieldStartTask and VirusScanRunnable.
        if (pendingAnimator != null) {
            pendingAnimator.cancel();
        }
        if (successAnim != null){
            successAnim.cancelAnimation();
        }
        if (uiHandler != null){
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (progressAnimator != null){
            progressAnimator.cancel();
        }
        if (lineAnimator != null) {
            lineAnimator.cancel();
        }
        AnimationHelper.cancelAll();
        super.onDestroy();
    }

    /**
     * Startup order: the layout-focus runnable is queued first, the saved flags are read next,
     * ShieldStartTask fires at 300 ms and VirusMainRefreshRunnable at 500 ms.
     */
    public final void initScan() {
        postLayoutSetup();
        realtimeProtectEnabled = PrefsStore.getBoolean("virus_protect", false);
        addressBookOptimized = PrefsStore.getBoolean("virus_address", false);
        uiHandler.postDelayed(new ShieldStartTask(), 300);
        startShieldAnimation();
        loadInstalledAppCount();
        EventHub.getInstance().addItemListener(new ItemsCallback() {
            @Override
            public void onItemsLoaded(ArrayList<SearchItem> items) {

            }

        });
        // Asks EventHub to deliver any queued results now that a listener is registered.
        EventHub.getInstance().dispatchPending();
        titleView.setText(getString(R.string.virus_title));
        // Created only once per instance. With a 1 s cycle over 0..3 and endless repeats, the
        // update listener sees roughly four values per second.
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
            progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
            progressAnimator.addUpdateListener(new VirusTextUpdater(this));
        }
        progressAnimator.start();
    }

    /**
     * Package listing runs on TaskExecutor, off the UI thread. If the list comes back null,
     * appCount keeps its earlier value.
     */
    public final void loadInstalledAppCount() {
        TaskExecutor.getInstance().execute(() -> {
            List<PackageInfo> installedPackages = AppContext2.getInstalledPackages(true);
            if (installedPackages != null) {
                appCount = installedPackages.size();
            }
        });
    }

    public final void startShieldAnimation() {
        // Scheduled 500 ms out, which is 200 ms after ShieldStartTask's 300 ms delay.
        uiHandler.postDelayed(new VirusMainRefreshRunnable(this), 500);
    }

    public final void bindViews() {
        wrapperLayout = findViewById(R.id.ll_wrapper);
        detailText = findViewById(R.id.tv_virus_detail);
        complete1Icon = findViewById(R.id.iv_complete_1);
        phoneLine1 = findViewById(R.id.line_process1);
        complete2Icon = findViewById(R.id.iv_complete_2);
        phoneLine2 = findViewById(R.id.line_process2);
        complete3Icon = findViewById(R.id.iv_complete_3);
        phoneLine3 = findViewById(R.id.line_process3);
        complete4Icon = findViewById(R.id.iv_complete_4);
        phoneLine4 = findViewById(R.id.line_process4);
        phoneLines = new ProgressBar[]{phoneLine1, phoneLine2, phoneLine3, phoneLine4};
        phoneIcons = new ImageView[]{complete1Icon, complete2Icon, complete3Icon, complete4Icon};
        privacyLayout = findViewById(R.id.ll_privacy_view);
        privacyIcon1 = findViewById(R.id.iv_complete_privacy_1);
        privacyLine1 = findViewById(R.id.line_privacy_process1);
        privacyIcon2 = findViewById(R.id.iv_complete_privacy_2);
        privacyLine2 = findViewById(R.id.line_privacy_process2);
        privacyIcon3 = findViewById(R.id.iv_complete_privacy_3);
        privacyLine3 = findViewById(R.id.line_privacy_process3);
        privacyIcon4 = findViewById(R.id.iv_complete_privacy_4);
        privacyLine4 = findViewById(R.id.line_privacy_process4);
        privacyLines = new ProgressBar[]{privacyLine1, privacyLine2, privacyLine3, privacyLine4};
        privacyIcons = new ImageView[]{privacyIcon1, privacyIcon2, privacyIcon3, privacyIcon4};

        phoneResultLayout = findViewById(R.id.fl_phone_scan_result);
        privacyResultLayout = findViewById(R.id.fl_privacy_scan_result);
        riskResultLayout = findViewById(R.id.fl_virus_risk_result);

        phoneScanningLayout = findViewById(R.id.fl_phone_scan_ing);
        privacyScanningLayout = findViewById(R.id.fl_privacy_scan_ing);
        riskScanningLayout = findViewById(R.id.fl_virus_risk_ing);

        leakLoadingBar = findViewById(R.id.progress_leak_oval_loading);
        phoneLoadingBar = findViewById(R.id.progress_oval_loading);
        virusLoadingBar = findViewById(R.id.progress_virus_oval_loading);
        // Stage 1 starts on the phone row.
        activeLines = phoneLines;
        activeIcons = phoneIcons;
    }

    public final void bindShieldViews() {
        hotImage = findViewById(R.id.img_temp_hot);
        scanImage = findViewById(R.id.img_virus_scan);
        shieldLayout = findViewById(R.id.rl_shield_risk);
    }

    @Override
    public String getPageName() {
        return "virus_main_page";
    }

    /**
     * Drives the shield height from 0 to 211 dp linearly. On each repeat, repeatListener flips
     * reverseFlag, so the shield alternately grows and shrinks over one duration each.
     */
    public final void startLineLoop(int durationMillis) {
        ValueAnimator topAnimator = ValueAnimator.ofFloat(0, 211);
        topAnimator.setInterpolator(new LinearInterpolator());
        lineAnimator = topAnimator;
        lineAnimator.setDuration(durationMillis);
        lineAnimator.addUpdateListener(heightUpdateListener);
        lineAnimator.addListener(repeatListener);
        // A large finite repeat count keeps the loop running until onDestroy cancels lineAnimator.
        lineAnimator.setRepeatCount(536870911);
        lineAnimator.start();
    }

    /**
     * Adds one item for each check that is still off, in the fixed order protect, paste, address.
     * The list is empty when all three flags are true. setIndex carries the item's drawable
     * resource id.
     */
    public final List<VirusItem> buildScanItems() {
        List<VirusItem> allItems = new ArrayList<>();
        if (!realtimeProtectEnabled) {
            VirusItem protectItem = new VirusItem();
            protectItem.setType(VirusProtectType.PROTECT);
            protectItem.setSummary("【安全建议】开启实时防护");
            protectItem.setName("自动扫描新安装的应用，实时拦截恶意应用");
            protectItem.setIndex(R.drawable.virus_icon_open_protect_ic);
            allItems.add(protectItem);
        }
        if (!privacyScanned) {
            VirusItem pasteItem = new VirusItem();
            pasteItem.setType(VirusProtectType.PASTE);
            pasteItem.setSummary("【隐私保护】剪贴板隐私保护");
            pasteItem.setName("清空并加固剪贴板信息，防止账号、验证码等隐私泄露");
            pasteItem.setIndex(R.drawable.virus_icon_shear_plate_ic);
            allItems.add(pasteItem);
        }
        if (!addressBookOptimized) {
            VirusItem addressItem = new VirusItem();
            addressItem.setType(VirusProtectType.ADDRESS);
            addressItem.setSummary("【安全建议】优化通讯录");
            addressItem.setName("优化通讯录存储结构，防止通讯录信息泄露");
            addressItem.setIndex(R.drawable.virus_icon_address_book_ic);
            allItems.add(addressItem);
        }
        return allItems;
    }


    // Whether the check at stepIndex of the current scan stage passed
    public final boolean isStepDone(int stepIndex) {
        if (scanStage == 1) {
            if (stepIndex == 2) {
                return realtimeProtectEnabled;
            }
            return true;
        }
        if (scanStage == 2) {
            switch (stepIndex) {
                case 0:
                    return addressBookOptimized;
                case 1:
                    return true;
                case 2:
                    return privacyScanned;
            }
            return true;
        }
        return true;
    }

    /**
     * Fills line `index` from 0 to 100 over 800 ms and then fades the container's child at the
     * same index over 400 ms. The pass/fail result is taken from isStepDone when the animation is
     * built, not when it ends. The child at `index` must line up with the progress line at
     * `index`.
     */
    public final void animateItemScan(int index, ViewGroup container) {
        ObjectAnimator scanAnim = ObjectAnimator.ofInt(activeLines[index], "progress", 0, 100);
        scanAnim.addListener(new ItemAnimEndListener(index, isStepDone(index), container));
        scanAnim.setDuration(800);
        View child = container.getChildAt(index);
        ObjectAnimator hideAnim = ObjectAnimator.ofFloat(child, View.ALPHA, 1.0f, 0.0f);
        hideAnim.setDuration(400);
        hideAnim.addListener(new VirusItemHideAnimator(index, child, container));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scanAnim).before(hideAnim);
        animatorSet.start();
    }

    /**
     * Initialized with the instance, so it already exists when ShieldStartTask calls
     * startLineLoop.
     */
    public Animator.AnimatorListener repeatListener = new LineRepeatListener();

    /**
     * Runs 300 ms after initScan. The scan image moves up 211 over 5000 ms, the same span as the
     * line loop, so the two stay in step.
     */
    private class ShieldStartTask implements Runnable {

        @Override
        public void run() {
            shieldLayoutParams = (FrameLayout.LayoutParams) shieldLayout.getLayoutParams();
            hotImage.setVisibility(View.VISIBLE);
            AnimationHelper.translateY(scanImage, 5000, 0, -211);
            startLineLoop(5000);
        }
    }

    public ValueAnimator.AnimatorUpdateListener heightUpdateListener = new ShieldHeightUpdater();
    // Toggled on every repeat of the line animation; true while the shield shrinks back
    public boolean reverseFlag = false;

    /**
     * Enters stage 3. Both rows are hidden, and instead of per-item lines it shows the percent
     * counter and the virus spinner.
     */
    public final void showPhoneStage() {
        privacyLayout.setVisibility(View.GONE);
        wrapperLayout.setVisibility(View.GONE);
        scanStage = 3;
        detailText.setText(getString(R.string.virus_phone_app_title));
        startPercentAnimation();
        showSpinner(virusLoadingBar, this);
        // Every installed app is looked up in the cloud; the results reach EventHub's listeners.
        SearchSession.instance.start(AppContext2.getInstalledPackages(true));
        // Called after start so results already gathered reach EventHub's listeners.
        EventHub.getInstance().dispatchPending();
        launchAppCheck();
    }

    public final void showPrivacyStage() {
        // The arrays must be switched before animateItemScan(0), or the end listener would mark
        // icons in the phone row.
        activeLines = privacyLines;
        activeIcons = privacyIcons;
        privacyLayout.setVisibility(View.VISIBLE);
        wrapperLayout.setVisibility(View.GONE);
        scanStage = 2;
        detailText.setText(getString(R.string.virus_privacy_title));
        startPercentAnimation();
        showSpinner(phoneLoadingBar, this);
        // Starts the chain at item 0; ItemAnimEndListener carries it through item 3 and then calls
        // showPhoneStage.
        animateItemScan(0, privacyLayout);
        launchPhoneScanAction();
        launchPrivacyScanAction();
    }

    /**
     * True when any check is off, which is exactly when buildScanItems returns a non-empty list.
     */
    public final boolean hasPendingItems() {
        return !addressBookOptimized || !realtimeProtectEnabled || !privacyScanned;
    }


    /**
     * Counts from 0 to 100 over 3 s. Each call builds a new animator, and VirusAnimEndListener
     * receives its end callback. It is skipped entirely once the activity is finishing.
     */
    public final void startPercentAnimation() {
        if (isFinishing()) {
            return;
        }
        appCountText.setText("0%");
        ValueAnimator percent = ValueAnimator.ofInt(0, 100);
        percent.setDuration(3000);
        percent.setInterpolator(new LinearInterpolator());
        percent.addListener(new VirusAnimEndListener(this));
        percent.addUpdateListener(new VirusMainProgressListener(this));
        percent.start();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public final void showExitDialog() {
        CommonRetainDialog dialog = new CommonRetainDialog(this, "正在努力扫描手机隐患，是否继续？", "继续扫描", "下次再来");
        dialog.setListener(new VirusDialogActionListener(this, dialog));
        DialogManager.show(dialog);
    }

    public final void launchPhoneScanAction() {
        // The ad slot code comes from mode 9 and the open type. If the config or the requester is
        // null, nothing is loaded and no error is raised.
        String code = StatusCodes.getCodeForMode(9, getOpenType());
        AdConfig config = AdManager.getInstance(code).getAdConfig(code);
        if (config != null) {
            AdRequester requester = AdWrapperFactory.createRequester(code, config);
            if (requester != null) {
                requester.load(code, this, null);
            }
        }
    }

    public final void launchPrivacyScanAction() {
        // Same flow as launchPhoneScanAction, but it uses the pop code for mode 45.
        String code = StatusCodes.getPopCodeForMode(45, getOpenType());
        AdConfig config = AdManager.getInstance(code).getAdConfig(code);
        if (config != null) {
            AdRequester requester = AdWrapperFactory.createRequester(code, config);
            if (requester != null) {
                requester.load(code, this, null);
            }
        }
    }

    public final void launchAppCheck() {
        // Open type 1 passes 40 as the count argument to loadAd; any other type passes 10.
        int adCount = getOpenType() == 1 ? 40 : 10;
        WrapperAdManager.getInstance(AppContext2.getContext()).loadAd(StatusCodes.getPopCodeForMode(9, getOpenType()),
                this, null, adCount);
    }

    public final void finishWithResult() {
        // The ad launch runs even when the activity is already finishing; only the result
        // navigation below is guarded.
        AdLauncher.launch(this,StatusCodes.getCodeForMode(31, getOpenType()));
        if (!isFinishing()) {
            Bundle args = new Bundle();
            // Stores the time of this completed scan under key_last_virus_time.
            PrefStore.putLong("key_last_virus_time", System.currentTimeMillis());
            args.putString("common_clean_arg_nav_title", getString(R.string.virus_title));
            args.putString("common_clean_arg_title", getString(R.string.virus_result_summary));
            // Formats appCount into the summary; if the background count has not finished yet, it
            // shows 0.
            args.putString("common_clean_arg_summary", getString(R.string.virus_result_title, appCount));
            // Module type 9 and the open type tell CommonCleanActivity which result to render.
            args.putInt("key_module_type", 9);
            args.putInt("args_open_type_i", getOpenType());
            CommonCleanActivity.Companion.open(args,getPageName(),getRootFromSource());
            finish();
        }
    }

    public final void showSpinner(ProgressBar spinner, Context context) {
        spinner.setVisibility(View.VISIBLE);
        // Loads the animation with the application context rather than the passed context; the
        // linear interpolator gives a constant spin speed.
        Animation spinAnim = AnimationUtils.loadAnimation(context.getApplicationContext(),
                R.anim.rotate_loading);
        spinAnim.setInterpolator(new LinearInterpolator());
        spinner.startAnimation(spinAnim);
    }


    public final void postLayoutSetup() {
        Runnable gainFocusRunnable = new PasteCheckRunnable(this);
        // View.post runs the runnable on the UI thread once the decor view is attached, after the
        // current layout pass.
        getWindow().getDecorView().post(gainFocusRunnable);
    }

    /**
     * Each instance serves one item animation. Its index is incremented in onAnimationEnd, and the
     * next item gets a new listener from animateItemScan.
     */
    public class ItemAnimEndListener extends AnimatorListenerAdapter {
        public final VirusMainActivityNew activity = VirusMainActivityNew.this;
        public int index;
        public final boolean complete;
        public final ViewGroup group;

        public ItemAnimEndListener(int index, boolean complete, ViewGroup group) {
            this.index = index;
            this.complete = complete;
            this.group = group;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Stops the chain once the activity is finishing, so no further animations start on a
            // closing screen.
            if (isFinishing()) {
                return;
            }
            activeIcons[index].setVisibility(View.VISIBLE);
            if (complete) {
                activeIcons[index].setImageResource(R.drawable.virus_icon_white_complete);
            } else {
                activeIcons[index].setImageResource(R.drawable.virus_icon_scan_warn);
            }
            // For example, ending item 3 gives nextIndex 4; with four icons that ends the row and
            // runs the stage switch, while items 0 to 2 chain to the next item.
            int nextIndex = ++index;
            if (activeIcons.length > nextIndex) {
                animateItemScan(nextIndex, group);
            } else {
                // Stage 3 has no case here, so a row finishing in that stage does nothing further.
                switch (scanStage) {
                    case 1:
                        phoneResultLayout.setVisibility(View.VISIBLE);
                        // When real-time protection is off, the result view's children are
                        // replaced with a large warning background.
                        if (!realtimeProtectEnabled) {
                            phoneResultLayout.removeAllViews();
                            phoneResultLayout.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.virus_icon_scan_warn_big));
                        }
                        phoneScanningLayout.setVisibility(View.INVISIBLE);
                        AnimationHelper.fade(phoneResultLayout, 0f, 1f, 500);
                        // VirusScanRunnable is posted to run 500 ms after the fade-in starts.
                        uiHandler.postDelayed(new VirusScanRunnable(this), 500);
                        break;
                    case 2:
                        privacyResultLayout.setVisibility(View.VISIBLE);
                        // Shows the warning if either the address book or the clipboard check is
                        // still off.
                        if (!addressBookOptimized || !privacyScanned) {
                            privacyResultLayout.removeAllViews();
                            privacyResultLayout.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.virus_icon_scan_warn_big));
                        }
                        privacyScanningLayout.setVisibility(View.INVISIBLE);
                        // Goes straight on to stage 3 without a delay.
                        showPhoneStage();
                        break;
                }
            }
        }
    }

    /**
     * Converts dp to px on every frame and reapplies the params so the shield layout re-measures.
     */
    private class ShieldHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (reverseFlag) {
                // In the shrinking phase the height is mirrored: at value 50 it is 211 - 50 = 161
                // dp, while in the growing phase it would be 50 dp.
                shieldLayoutParams.height = FormatUtils.dpToPx(211 - (float) animation.getAnimatedValue());
            } else {
                shieldLayoutParams.height = FormatUtils.dpToPx((float) animation.getAnimatedValue());
            }
            shieldLayout.setLayoutParams(shieldLayoutParams);
        }
    }


    private class LineRepeatListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // Flips direction on each repeat. Only when it returns to the growing phase is the
            // scan image moved again, using the same 5000 ms span passed to startLineLoop.
            reverseFlag = !reverseFlag;
            if (!reverseFlag) {
                AnimationHelper.translateY(scanImage, 5000, 0, -211);
            }
        }
    }

    // Static accessors for the listeners and runnables in app.cleaner that drive this screen.
    public static RelativeLayout getFirstAnimLayout(VirusMainActivityNew activity) {
        return activity.firstAnimLayout;
    }

    public static boolean isAnyItemPending(VirusMainActivityNew activity) {
        return activity.hasPendingItems();
    }

    public static List<VirusItem> getScanItems(VirusMainActivityNew activity) {
        return activity.buildScanItems();
    }

    public static void invokeFinishWithResult(VirusMainActivityNew activity) {
        activity.finishWithResult();
    }

    public static int getScanStage(VirusMainActivityNew activity) {
        // Helpers read the stage here to decide which row or stage they are driving.
        return activity.scanStage;
    }

    public static FrameLayout getRiskResultLayout(VirusMainActivityNew activity) {
        return activity.riskResultLayout;
    }

    public static FrameLayout getRiskScanningLayout(VirusMainActivityNew activity) {
        return activity.riskScanningLayout;
    }

    public static ValueAnimator getProgressAnimator(VirusMainActivityNew activity) {
        return activity.progressAnimator;
    }

    public static Handler getUiHandler(VirusMainActivityNew activity) {
        return activity.uiHandler;
    }

    public static TextView getAppCountText(VirusMainActivityNew activity) {
        return activity.appCountText;
    }

    public static ProgressBar getLeakLoadingBar(VirusMainActivityNew activity) {
        return activity.leakLoadingBar;
    }

    public static LinearLayout getWrapperLayout(VirusMainActivityNew activity) {
        return activity.wrapperLayout;
    }

    public static void invokeAnimateItemScan(VirusMainActivityNew activity, int index, ViewGroup container) {
        // Lets helpers start an item chain on any container; the current activeLines decide which
        // progress bars fill.
        activity.animateItemScan(index, container);
    }

    public static void invokeShowSpinner(VirusMainActivityNew activity, ProgressBar spinner, Context context) {
        activity.showSpinner(spinner, context);
    }

    public static void invokeStartPercentAnimation(VirusMainActivityNew activity) {
        activity.startPercentAnimation();
    }

    public static void invokeShowPrivacyStage(VirusMainActivityNew activity) {
        // Switches to the privacy row and starts stage 2.
        activity.showPrivacyStage();
    }

    public static void setPrivacyScanned(VirusMainActivityNew activity, boolean scanned) {
        // Changes the result of isStepDone step 2 in stage 2, of hasPendingItems and of
        // buildScanItems. It has to be set before the privacy row's animations are built, because
        // isStepDone is read when each item animation starts.
        activity.privacyScanned = scanned;
    }

    public static String[] getLoadingDots(VirusMainActivityNew activity) {
        return activity.loadingDots;
    }

    public static TextView getLoadingText(VirusMainActivityNew activity) {
        return activity.loadingText;
    }
}
