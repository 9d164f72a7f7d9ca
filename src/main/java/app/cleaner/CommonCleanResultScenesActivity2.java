/*
 * Abstract result screen that reads its summary and module type from the launching intent and
 * shows the summary, with the hint part highlighted when a hint is given. It then tries, once per
 * instance, to show a cached full-screen ad. tryToShowFullscreenAd walks a fixed chain of ad slot
 * codes and uses the first one AdWrapperFactory reports as available. For full-screen formats it
 * calls the subclass's showFullscreenAd before showing the ad. Close reports a click and finishes,
 * and more opens /user/splash and finishes. Destruction posts false on key_event_scenes_consumed.
 */
package app.cleaner;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CommonCleanResultScenesActivity2 extends BaseTrackActivity {
    /*** 模块类型*/
    public int moduleType;

    public static boolean debug;

    public static final Companion Companion = new Companion(null);

    /*** 是否请求过全屏广告*/
    public boolean adRequested;

    @Override
    public void applyTheme() {
    }

    public abstract void showFullscreenAd();

    @Override
    public String getPageName() {
        return "common_scenes_result_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentLauncher.cancelAlarm();
        SceneReporter.reportScene("result_create");
        setContentView(R.layout.activity_common_clean_result_scenes_new);
        getIntent().getStringExtra("common_clean_result_arg_nav_title");
        getIntent().getStringExtra("common_clean_result_arg_title");
        String summary = getIntent().getStringExtra("common_clean_result_arg_summary");
        // Missing extras come back null. The summary is turned into an empty string below, and a
        // null or empty hint skips the highlighting.
        String summaryHint = getIntent().getStringExtra("common_clean_result_arg_summary_hint");
        //当前页面 type
        moduleType = getIntent().getIntExtra("key_module_type", 0);
        // debug is a static flag shared by all instances; when set, the module type just read (0
        // if the extra was absent) is logged.
        if (debug) {
            Log.d("scenes.CommonCleanResultScenesNewActivity", "type: " + moduleType);
        }
        // Both click handlers delegate to the static methods below, passing this activity
        // explicitly.
        AppCompatImageView iv = findViewById(R.id.iv_btn_close);
        iv.setOnClickListener(v -> {
            onCloseClick(CommonCleanResultScenesActivity2.this, v);
        });
        //高亮 摘要简介
        summary = TextUtils.isEmpty(summary) ? "" : summary;
        // With a hint, SpanHelper.highlight builds the text from the summary, the hint and the
        // resolved color_ec3600 colour. Without one, the plain summary is set.
        if (!TextUtils.isEmpty(summaryHint)) {
            SpannableString highlightText = SpanHelper.highlight(
                    summary,
                    summaryHint,
                    StringResolver.resolveColor(ColorResources2.color_ec3600)
            );
            ((AppCompatTextView) findViewById(R.id.tv_title)).setText(highlightText);
        } else {
            ((AppCompatTextView) findViewById(R.id.tv_title)).setText(summary);
        }
        // 尝试展示全屏广告
        tryToShowFullscreenAd();
        if (debug) {
            Log.d("scenes.CommonCleanResultScenesNewActivity", "openType:" + getOpenType());
        }
        AppCompatButton btnMore = findViewById(R.id.btn_more);
        btnMore.setOnClickListener(v -> {
            onMoreClick(CommonCleanResultScenesActivity2.this, v);
        });
    }


    @Override
    public void onNewIntent(Intent intent) {
        // Relaunching into the existing instance cancels the launcher alarm again, as onCreate
        // does. It does not re-read extras or retry the ad, because adRequested is already set.
        super.onNewIntent(intent);
        IntentLauncher.cancelAlarm();
    }


    /**
     * adRequested is set before any lookup, so even a run that finds no ad blocks later calls.
     * Slots are tried in this order: mode 44 with the open type, then moduleType with the open
     * type, then mode 5 and finally mode 45, both with open type 0. adLocCode keeps the first
     * available code.
     */
    public final void tryToShowFullscreenAd() {
        if (debug) {
            Log.d("scenes.CommonCleanResultScenesNewActivity", "#tryToShowFullscreenAd");
        }
        if (adRequested) {
            return;
        }
        // 请求过一次之后，不再请求了
        adRequested = true;

        int adMode = 44;
        String adLocCode = StatusCodes.getCodeForMode(adMode, getOpenType());
        boolean reward = AdWrapperFactory.isAvailable(adLocCode);
        if (debug) {
            Log.d("scenes.CommonCleanResultScenesNewActivity", "#tryToShowFullscreenAd reward : " + reward);
        }
        if (!reward) {
            adLocCode = StatusCodes.getCodeForMode(moduleType, getOpenType());
            reward = AdWrapperFactory.isAvailable(adLocCode);
            if (debug) {
                Log.d("scenes.CommonCleanResultScenesNewActivity", "#tryToShowFullscreenAd inter : " + reward);
            }
        }
        if (!reward) {
            // 没有插屏，就退回体内全屏视频广告
            adLocCode = StatusCodes.getCodeForMode(5, 0);
            reward = AdWrapperFactory.isAvailable(adLocCode);
            if (debug) {
                Log.d("scenes.CommonCleanResultScenesNewActivity", "#tryToShowFullscreenAd 体内全屏视频 : " + reward);
            }
        }
        if (!reward) {
            //体内原生拼插屏
            adLocCode = StatusCodes.getCodeForMode(45, 0);
            reward = AdWrapperFactory.isAvailable(adLocCode);
            if (debug) {
                Log.d("scenes.CommonCleanResultScenesNewActivity", "#tryToShowFullscreenAd 体内原生拼插屏 : " + reward);
            }
        }
        // When a slot is available, the show time goes under the same preference key
        // BaseHomeActivity writes on creation, and result_ad_show is reported before the cached ad
        // is fetched.
        if (reward) {
            PrefStore.putLong("key_am_segment_show_time", System.currentTimeMillis());
            //是否展示广告
            SceneReporter.reportScene("result_ad_show");
            WrapperAd cacheAd = AdWrapperFactory.getCachedAd(adLocCode);
            // An available slot can still yield no cached ad. In that case nothing is shown and
            // result_ad_not_show is not reported either.
            if (cacheAd != null) {
                // showFullscreenAd runs only for these three formats, and always before
                // cacheAd.show. Any other format is shown without it.
                if (cacheAd.getAdType() == AdFormat.INTERSTITIAL_FULL_SCREEN || cacheAd.getAdType() == AdFormat.FULL_SCREEN || cacheAd.getAdType() == AdFormat.REWARD) {
                    showFullscreenAd();
                }
                //全屏广告显示 就不展示入场广告
                LiveEventBus.get("key_event_scenes_need_check_normal_ad", boolean.class).post(false);
                // The listener keeps a reference to this activity for the lifetime of the ad
                // callback.
                cacheAd.show(this, new ScenesResultListener(CommonCleanResultScenesActivity2.this));
            }
        } else {
            SceneReporter.reportScene("result_ad_not_show");
        }
    }

    /**
     * Reports the click as "close" through reportClick, then finishes the activity.
     */
    public static final void onCloseClick(CommonCleanResultScenesActivity2 activity, View v) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.reportClick("close");
        activity.finish();
    }

   public static final void onMoreClick(CommonCleanResultScenesActivity2 activity, View v) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The event name is fixed and the page name is the second argument.
        Analytics.getInstance().trackEvent("scenes_result_btn", activity.getPageName());
        // The splash route receives this page's name as from_source and this page's own fromSource
        // as root_from_source.
        Bundle bundle = createSourceBundle(activity.getPageName(), activity.getFromSource());
        ActivityNavigator.startActivity(activity, bundle, "/user/splash");
        activity.finish();
    }


    /**
     * Returns the module type read from key_module_type in onCreate, 0 when the extra was missing.
     */
    public final int getType() {
        return moduleType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires on every destroy, including ones caused by onCloseClick and onMoreClick finishing
        // the activity.
        LiveEventBus.get("key_event_scenes_consumed", boolean.class).post(false);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
