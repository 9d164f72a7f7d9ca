/*
 * Agreement page reached at /user/agree. onCreate builds the summary text with underline, click
 * and colour spans over fixed character ranges, and wires the agree and exit buttons. It also
 * requests an ad and may send a one-time app_state event. Agreeing stores privacy and activation
 * state, reports it, and then goes to the splash screen or asks for permissions. Exiting opens the
 * /user/agreestay page. exitAction records how the page was left, and onStop reports it along with
 * the time spent here. The Back key is ignored.
 */
package com.daldedex.cleaner.cn.biz_splash.ui;

import app.cleaner.R;
import android.Manifest;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.List;

import app.cleaner.ActivateTimeStore;
import app.cleaner.AdManager;
import app.cleaner.AdPlacement;
import app.cleaner.AdWrapperFactory;
import app.cleaner.AppContext2;
import app.cleaner.AppInfo3;
import app.cleaner.Analytics;
import app.cleaner.BaseTrackActivity;
import app.cleaner.ColorResolver;
import app.cleaner.ColorResources3;
import app.cleaner.EventSender2;
import app.cleaner.ExtraKeys;
import app.cleaner.ListUtils;
import app.cleaner.PermissionCallback;
import app.cleaner.PermissionChecker;
import app.cleaner.PrefStore;
import app.cleaner.PrivacyPolicySpan;
import app.cleaner.PrivacyStore;
import app.cleaner.ReportCallback;
import app.cleaner.RetainUserManager;
import app.cleaner.SdkContext;
import app.cleaner.ServiceSpan;
import app.cleaner.StatusCodes;
import app.cleaner.StringResources3;
import app.cleaner.ActivityNavigator;

@Route(path = "/user/agree")
public final class UserWarrantActivity extends BaseTrackActivity {

    /**
     * Read from the intent before super.onCreate. It stays false when the extra is missing.
     */
    public boolean fromSplash;
    //用户同意标记
    public boolean agreed;
    /**
     * Set in onCreate. onStop uses it to measure how long the page was open.
     */
    public long startTimeMillis;

    // 需要申请的权限列表
    public final List<String> permissions = ListUtils.toList(new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    });
    /**
     * Holds "none" until a button sets "agree" or "next_see". onStop reports it.
     */
    public String exitAction = "none";

    /**
     * Static helpers that let code holding only an instance trigger navigation from this page.
     */
    public static void callGoToSplash(UserWarrantActivity activity) {
        activity.goToSplash();
    }

    public static void callOpenWebPage(UserWarrantActivity activity, String url, String title) {
        activity.openWebPage(url, title);
    }

    public final void setExitAction(String action) {
        exitAction = action;
    }

    public final boolean isAgreed() {
        return agreed;
    }

    public final void setAgreed(boolean value) {
        agreed = value;
    }

    public final List<String> getPermissions() {
        return permissions;
    }

    @Override
    public String getPageName() {
        return "user_warrant_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            fromSplash = getIntent().getBooleanExtra(ExtraKeys.FROM_SPLASH, false);
        }
        super.onCreate(savedInstanceState);
        startTimeMillis = System.currentTimeMillis();
        setContentView(R.layout.activity_user_warrant);
        String text = getString(StringResources3.user_warrant_summary_1);
        SpannableString spannableString = new SpannableString(text);

        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        // The offsets are character indexes into the string resource, with the end excluded. So 85
        // to 91 covers the six characters 85 through 90. Any change to the text must move these
        // indexes too.
        spannableString.setSpan(underlineSpan1, 85, 91, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(underlineSpan2, 93, 100, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new PrivacyPolicySpan(this), 85, 91, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ServiceSpan(this), 92, 100, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ColorResolver.resolveColor(this, ColorResources3.color_3AB2FF));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ColorResolver.resolveColor(this, ColorResources3.color_3AB2FF));
        spannableString.setSpan(foregroundColorSpan1, 85, 91, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, 92, 100, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        TextView tvContent = findViewById(R.id.user_privacy_txt);
        tvContent.setText(spannableString);
        // LinkMovementMethod lets taps on clickable spans in this TextView reach them.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        AppCompatButton appCompatButton = findViewById(R.id.user_agree_btn);
        appCompatButton.setOnClickListener(this::onAgreeClick);
        TextView textView = findViewById(R.id.user_exit_btn);
        textView.setOnClickListener(this::onExitClick);
        // The ad request and the one-time report run on every create, before the user chooses
        // anything.
        loadAd();
        reportAgreementOnce();
    }
    //退出按钮，设置退出动作为next_see，跳转到留存页面
    private void onExitClick(View view) {
        exitAction = "next_see";
        navigateToStay();
    }
    //用户点击同意按钮，更新隐私配置、记录激活时间、上报状态、申请权限。
    private void onAgreeClick(View view) {
        // After the first tap, agreed stays true, so the storage, ready callback and event happen
        // only once for each instance.
        if (agreed) {
            return;
        }
        agreed = true;
        exitAction = "agree";

        // True when the recorded launch time falls on the current calendar day.
        boolean isFirstLaunchToday = DateUtils.isToday(SdkContext.getLaunchTime());
        PrivacyStore.getInstance().setToday(AppInfo3.getVersion(), isFirstLaunchToday);
        ActivateTimeStore.recordAgreeTime();
        SdkContext.runReadyCallback();
        reportAgreeState();

        // 使用框架的方法判断权限
        if (PermissionChecker.hasPermissions(getApplication(), permissions)) {
            // 已有权限，跳转下一页
            goToSplash();
        } else {
            // 没有权限，申请
            PermissionChecker checker = PermissionChecker.create(this);
            // When a permission is missing, it is requested here, and the result goes to a
            // PermissionCallback built with this activity.
            checker.request(permissions);
            // 设置结果回调
            checker.setCallback(new PermissionCallback(this));
        }
    }
    //加载广告
    public final void loadAd() {
        // The ad position comes from StatusCodes for mode 5, variant 0. No request is made when
        // there is no placement, and the loaded ad is not kept on this page.
        String adposId = StatusCodes.getCodeForMode(5, 0);
        AdPlacement placement = AdManager.getAdConfig(adposId).getPlacement(adposId);
        if (null != placement) {
            AdWrapperFactory.createRequester(adposId, placement).load(adposId, this, new ReportCallback(adposId, placement));
        }
    }
    //上报同意状态
    public final void reportAgreeState() {
        // Sends the same app_state event as the stay page does.
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("state_user_agree", "1");
        EventSender2.sendEvent("app_state", arguments);
    }
    //停止留存用户管理器，跳转到启动页面。
    public final void goToSplash() {
        // The retention manager is stopped before moving on, and finishing removes this page from
        // the back stack.
        RetainUserManager.getInstance().stop(AppContext2.getContext());
        ActivityNavigator.startActivity(UserWarrantActivity.this, BaseTrackActivity.createSourceBundle(getPageName(), getRootFromSource()), "/user/splash");
        finish();
    }
    //跳转到留存用户停留页面。
    public final void navigateToStay() {
        // Going to the stay page also finishes this one, so that page is the only choice left.
        ActivityNavigator.startActivity(UserWarrantActivity.this, BaseTrackActivity.createSourceBundle(getPageName(), getRootFromSource()), "/user/agreestay");
        finish();
    }

    //上报首次同意状态
    public final void reportAgreementOnce() {
        // The flag lives in persistent preferences, so this event is sent only the first time the
        // flag is found false. After that, later creates skip it.
        boolean firstAgree = PrefStore.getBoolean("user_a_a_f", false);
        if (!firstAgree) {
            PrefStore.putBoolean("user_a_a_f", true);
            long launchTime = SdkContext.getLaunchTime();
            long currentTime = System.currentTimeMillis();
            // Integer division gives whole minutes, so a gap of 150000 ms is reported as 2.
            long duration = (currentTime - launchTime) / (1000 * 60);
            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("name", "user_agree");
            arguments.put("gap_time", duration);
            EventSender2.sendEvent("app_state", arguments);
        }
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * 点击隐私页面需要加载具体的隐私页面内容
     */
    public final void openWebPage(String nextUrl, String nextTitle) {
        // The page passes url, title and source extras to /pop/privacy. This page is not finished,
        // so the user comes back to it.
        Bundle bundle = new Bundle();
        bundle.putString("url", nextUrl);
        bundle.putString("title", nextTitle);
        BaseTrackActivity.putSourceExtras(bundle, getPageName(), getRootFromSource());
        ActivityNavigator.startActivity(this, bundle, "/pop/privacy");
    }

    /**
     * 记录 退出 原因的类型，直接返回、留存、最终同意
     */
    @Override
    public void onStop() {
        // onStop runs every time the page goes out of view, including when the privacy page opens
        // over it, so this event can be recorded more than once. When startTimeMillis is not
        // positive, the overload without a duration is used.
        super.onStop();
        long duration = System.currentTimeMillis() - startTimeMillis;
        if (this.startTimeMillis > 0L) {
            Analytics.getInstance().recordEvent("UserWarrant", "Splash", "icon", exitAction, duration);
        } else {
            Analytics.getInstance().recordEvent("UserWarrant", "Splash", "icon", exitAction);
        }
    }
}
