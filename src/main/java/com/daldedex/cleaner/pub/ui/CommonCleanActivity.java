/*
 * Shows a cleaning-finished screen for one module type, then hands off to that module's result
 * screen, with ads in between. onCreate fills the title views from intent extras, plays the
 * success animation and starts ad loading; two seconds later onAnimationFinished calls showNextAd.
 * showNextAd shows the mode-45 pop ad if one is available, otherwise falls through to
 * showAdThenFinish. That method shows the module's own ad or, with none available, calls
 * openResult(false). openResult picks the result activity from moduleType, forwards the texts and
 * source extras, and finishes this screen.
 */
package com.daldedex.cleaner.pub.ui;

import app.cleaner.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldedex.cleaner.pub.ui.result.BoostResultActivity;
import com.daldedex.cleaner.pub.ui.result.CoolDownResultActivity;
import com.daldedex.cleaner.pub.ui.result.GarbageResultActivity;
import com.daldedex.cleaner.pub.ui.result.OptimizationResultActivity;
import com.daldedex.cleaner.pub.ui.result.PowerSaveResultActivity;
import com.daldedex.cleaner.pub.ui.result.ShortVideoResultActivity;
import com.daldedex.cleaner.pub.ui.result.SpaceDebrisResultActivity;
import com.daldedex.cleaner.pub.ui.result.VirusResultActivity;
import com.daldedex.cleaner.pub.ui.result.WxResultActivity;
import com.daldedex.cleaner.pub.ui.result.scenes.VirusScenesResultActivity;

import app.cleaner.ActivityNavigator;
import app.cleaner.AdConfig;
import app.cleaner.AdLauncher;
import app.cleaner.AdManager;
import app.cleaner.AdRequester;
import app.cleaner.AdWrapperFactory;
import app.cleaner.AppContext2;
import app.cleaner.BaseTrackActivity;
import app.cleaner.CommonCleanFirstListener;
import app.cleaner.CommonCleanSecondListener;
import app.cleaner.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.StatusCodes;
import app.cleaner.WrapperAd;
import app.cleaner.WrapperAdManager;

@Route(path = "/common/clean")
public final class CommonCleanActivity extends BaseTrackActivity {

    /**
     * In this class it only gates the two debug log lines in onCreate.
     */
    public static boolean DEBUG;

    /**
     * Static entry point through which callers start this screen via its route; the marker
     * constructor just delegates to the no-argument one.
     */
    public static final Launcher Companion = new Launcher((DefaultConstructorMarker)null);
    /**
     * These four are filled in onCreate from intent extras and forwarded by openResult; moduleType
     * selects both the result activity and the ad codes, and is -1 when its extra is absent.
     */
    public String navTitle;
    public String title;
    public String summary;
    public int moduleType;
    /**
     * Bound to the main looper so the delayed post in showSuccessAnimation runs on the UI thread,
     * where it may touch views and start activities.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Click handler for the nav bar; it routes through onBackPressed, so the bar behaves like the
     * system back button.
     */
    public static final void onBackClicked(CommonCleanActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.onBackPressed();
    }

    @Override
    public String getPageName() {
        return "common_clean_page";
    }

    /**
     * Maps a module type to its result screen: 5 and 8 share the garbage result, 9 chooses by open
     * type, and 10, -1 or any other unlisted value gives null. Example: type 9 with open type 0
     * yields VirusResultActivity; with open type 2 it yields VirusScenesResultActivity.
     */
    public final Class<?> getResultActivity(int type) {
        Class resultClass;
        switch(type){
            case 1:
                resultClass = BoostResultActivity.class;
                break;
            case 2:
                resultClass = OptimizationResultActivity.class;
                break;
            case 3:
                resultClass = CoolDownResultActivity.class;
                break;
            case 4:
                resultClass = WxResultActivity.class;
                break;
            case 5:
            case 8:
                resultClass = GarbageResultActivity.class;
                break;
            case 6:
                resultClass = ShortVideoResultActivity.class;
                break;
            case 7:
                resultClass = PowerSaveResultActivity.class;
                break;
            case 9:
                resultClass = getOpenType() == 0 ?
                        VirusResultActivity.class
                        : VirusScenesResultActivity.class;
                break;
            case 11:
                resultClass = SpaceDebrisResultActivity.class;
                break;
            default:
                resultClass = null;
        }
        return resultClass;
    }

    public final String getSummary() {
        return this.summary;
    }

    /**
     * Preloads the mode-45 pop ad that showNextAd tries first, doing nothing when no config or
     * requester exists for that code; unlike preloadNextAd it does not first check whether an ad
     * is already available.
     */
    public final void preloadAd() {
        String popCodeForMode = StatusCodes.getPopCodeForMode(45,0);
        AdConfig adConfig =  AdManager.forCode(popCodeForMode).getConfig(popCodeForMode);
        if (adConfig != null) {
            AdRequester adRequester =  AdWrapperFactory.createRequester(popCodeForMode, adConfig);
            if (adRequester != null) {
                adRequester.load(popCodeForMode, this, null);
            }
        }
    }

    /**
     * Requests the module's pop ad only when isAdAllowed returns false for its code; a true result
     * returns before any load.
     */
    public final void loadInterstitial() {
        WrapperAdManager wrapperAdManager = WrapperAdManager.getInstance(AppContext2.getContext());
        boolean adAllowed = wrapperAdManager.isAdAllowed(StatusCodes.getPopCodeForMode(moduleType, getOpenType()));
        if (adAllowed) {
            return;
        }
        WrapperAdManager wrapperAdManager2 = WrapperAdManager.getInstance(AppContext2.getContext());
        wrapperAdManager2.loadAd(StatusCodes.getPopCodeForMode(moduleType, getOpenType()), this, null);
    }

    /**
     * Sets title and summary again, reveals and plays the Lottie success animation, then posts
     * onAnimationFinished two seconds later, which starts the ad chain.
     */
    public final void showSuccessAnimation() {
        ((TextView) this.findViewById(R.id.tv_common_clean_title))
                .setText(this.title);
        ((TextView) this.findViewById(R.id.tv_common_clean_summary))
                .setText(this.summary);
        ((LottieAnimationView)this
                .findViewById(R.id.lottie_anim_boost_success)).setVisibility(View.VISIBLE);
        ((LottieAnimationView)this
                .findViewById(R.id.lottie_anim_boost_success)).playAnimation();
        this.handler.postDelayed(() -> onAnimationFinished(this), 2000L);
    }

    /**
     * 显示广告，没有可用广告时直接打开结果页
     */
    public final void showAdThenFinish() {
        // The module's own ad code from getCodeForMode, distinct from the mode-45 pop code that
        // showNextAd uses.
        String adPosId = StatusCodes.getCodeForMode(moduleType, getOpenType());
        if (AdWrapperFactory.isAvailable(adPosId)) {
            WrapperAd cachedAd = AdWrapperFactory.getCachedAd(adPosId);
            // If the ad is reported available but no cached instance comes back, nothing is shown
            // and openResult is not called from here.
            if (cachedAd != null) {
                WrapperAd wrapperAd = cachedAd;
                CommonCleanFirstListener listener = new CommonCleanFirstListener(this);
                wrapperAd.show(this, listener);
            }
        } else {
            openResult(false);
        }
    }

    /**
     * 显示广告
     */
    public final void showNextAd() {
        // Tried first after the animation; when it is not available the flow falls back to the
        // module ad through showAdThenFinish.
        String popCode = StatusCodes.getPopCodeForMode(45, 0);
        if (AdWrapperFactory.isAvailable(popCode)) {
            WrapperAd cachedAd = AdWrapperFactory.getCachedAd(popCode);
            if (cachedAd != null) {
                WrapperAd wrapperAd = cachedAd;
                CommonCleanSecondListener listener = new CommonCleanSecondListener(this);
                wrapperAd.show(this, listener);
            }
        } else {
            showAdThenFinish();
        }
    }

    /**
     * 预加载广告
     */
    public final void preloadNextAd() {
        // Skips loading when an ad for the module code is already available, so no second request
        // is made for it.
        String adPosId = StatusCodes.getCodeForMode(moduleType, getOpenType());
        if (AdWrapperFactory.isAvailable(adPosId)) {
            return;
        }
        AdConfig adConfig =  AdManager.forCode(adPosId).getConfig(adPosId);
        if (adConfig != null) {
            AdRequester adRequester =  AdWrapperFactory.createRequester(adPosId, adConfig);
            if (adRequester != null) {
                adRequester.load(adPosId, this, null);
            }
        }
    }

    public final int getType() {
        return moduleType;
    }

    public final void openResult(boolean hasAd) {
        // Guarding on isFinishing means a repeated call after the first finish() opens no second
        // result screen.
        if (!isFinishing()) {
            Class resultActivity = this.getResultActivity(moduleType);
            // With no result class, for example moduleType -1 from a missing extra, the screen
            // still finishes without opening anything.
            if (resultActivity != null) {
                Intent intent = new Intent((Context)this, resultActivity);
                // These extra keys are the ones CommonCleanResultScenesActivity reads; hasAd is
                // false on the no-ad path in showAdThenFinish.
                intent.putExtra("common_clean_result_arg_nav_title", navTitle);
                intent.putExtra("common_clean_result_arg_title", title);
                intent.putExtra("common_clean_result_arg_summary", summary);
                intent.putExtra("key_module_type", moduleType);
                intent.putExtra("args_open_type_i", getOpenType());
                intent.putExtra("common_clean_result_has_ad", hasAd);
                // This page becomes the next screen's source, while the root source is passed
                // through unchanged.
                intent.putExtra("FROM_SOURCE", getPageName());
                intent.putExtra("ROOT_FROM_SOURCE", getRootFromSource());
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_common_clean);
        // Missing extras leave navTitle, title and summary null and moduleType -1.
        this.navTitle = this.getIntent().getStringExtra("common_clean_arg_nav_title");
        TextView textView = (TextView)this.findViewById(R.id.tv_nav_bar);
        String text = this.navTitle;
        textView.setText((CharSequence)text);
        this.title = this.getIntent().getStringExtra("common_clean_arg_title");
        textView = (TextView)this.findViewById(R.id.tv_common_clean_title);
        text = this.title;
        textView.setText((CharSequence)text);
        this.summary = this.getIntent().getStringExtra("common_clean_arg_summary");
        this.moduleType = this.getIntent().getIntExtra("key_module_type", -1);
        if (DEBUG) {
            Log.d("CommonCleanActivity", Intrinsics.stringPlus("type: ",  Integer.valueOf(this.moduleType)));
        }
        textView = (TextView)this.findViewById(R.id.tv_common_clean_summary);
        text = this.getSummary();
        textView.setText((CharSequence)text);
        RelativeLayout navBar = (RelativeLayout)this.findViewById(R.id.nav_bar);
        navBar.setOnClickListener((v) -> {onBackClicked(this, v);});
        // The animation posts the ad chain two seconds out, so the loads below have that window to
        // fill the caches that showNextAd and showAdThenFinish read.
        this.showSuccessAnimation();
        // Launches the mode-31 ad for the current open type, separate from the two ads shown after
        // the animation.
        AdLauncher.launch(this, StatusCodes.getCodeForMode(31, getOpenType()));
        this.loadInterstitial();
        this.preloadNextAd();
        this.preloadAd();
        if (DEBUG) {
            Log.d("CommonCleanActivity", Intrinsics.stringPlus("openType:", Integer.valueOf(this.getOpenType())));
        }
    }

    public static final void onAnimationFinished(CommonCleanActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.showNextAd();
    }

    public static final class Launcher {
        public Launcher(){}

        public final void launch(Bundle bundle, String fromSource, String rootFromSource) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            Context applicationContext = AppContext2.getContext();
            BaseTrackActivity.putSourceExtras(bundle,fromSource,rootFromSource);
            ActivityNavigator.startActivity(applicationContext, bundle, "/common/clean");
        }

        // The callers name the same launch start, open and openResultPage.
        public final void start(Bundle bundle, String fromSource, String rootFromSource) { launch(bundle, fromSource, rootFromSource); }
        public final void open(Bundle bundle, String fromSource, String rootFromSource) { launch(bundle, fromSource, rootFromSource); }
        public final void openResultPage(Bundle bundle, String fromSource, String rootFromSource) { launch(bundle, fromSource, rootFromSource); }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
