/*
 * Second-chance agreement page reached at /user/agreestay, shown after the agreement page's exit
 * button. Agreeing records the activation time, runs the ready callback and sends the agree event.
 * It then goes to the splash screen if the permissions are already granted, and otherwise requests
 * them with a PermissionCallbackStay. The exit button only closes the page. onStop reports
 * exitAction and the time spent here, and the Back key is ignored.
 */
package com.daldedex.cleaner.cn.biz_splash.ui;

import app.cleaner.R;
import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.List;

import app.cleaner.ActivateTimeStore;
import app.cleaner.ActivityNavigator;
import app.cleaner.Analytics;
import app.cleaner.AppContext2;
import app.cleaner.BaseTrackActivity;
import app.cleaner.EventSender2;
import app.cleaner.ListUtils;
import app.cleaner.PermissionCallbackStay;
import app.cleaner.PermissionChecker;
import app.cleaner.RetainUserManager;
import app.cleaner.SdkContext;

@Route(path = "/user/agreestay")
public final class UserWarrantStayActivity extends BaseTrackActivity {
    //页面打开时间
    public long startTimeMillis;

    // 需要申请的权限列表
    public final List<String> permissions = ListUtils.toList(new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    });
    /**
     * Holds "none" until a button sets "agree" or "next_see".
     */
    public String exitAction = "none";

    /**
     * Lets code holding only an instance trigger the move to the splash screen.
     */
    public static void callGoToSplash(UserWarrantStayActivity activity) {
        activity.goToSplash();
    }

    public final void setExitAction(String action) {
        exitAction = action;
    }

    public final List<String> getPermissions() {
        return permissions;
    }

    @Override
    public String getPageName() {
        return "user_warrant_stay_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start time is taken right after super.onCreate, and onStop measures the page's
        // duration from it.
        startTimeMillis = System.currentTimeMillis();
        setContentView(R.layout.activity_user_warrant_stay);
        ((AppCompatButton) findViewById(R.id.user_agree_stay_btn)).setOnClickListener(this::onAgreeClick);
        ((TextView) findViewById(R.id.user_agree_stay_exit)).setOnClickListener(this::onExitClick);
    }

    //退出按钮，设置退出动作为next_see，关闭当前页面
    private void onExitClick(View view) {
        exitAction = "next_see";
        // Closes only this page. The agreement page finished itself before opening this one.
        finish();
    }

    //同意按钮，记录激活时间、上报状态、申请权限
    private void onAgreeClick(View view) {
        exitAction = "agree";
        // These are the same activation steps as on the agreement page, without the PrivacyStore
        // update. They run before the permission check.
        ActivateTimeStore.recordAgreeTime();
        SdkContext.runReadyCallback();
        reportAgreeState();
        if (PermissionChecker.hasPermissions(getApplication(), permissions)) {
            goToSplash();
            return;
        }
        PermissionChecker checker = PermissionChecker.create(this);
        checker.request(permissions);
        // The permission result goes to a PermissionCallbackStay built with this activity.
        checker.setCallback(new PermissionCallbackStay(this));
    }

    //跳转到启动页，关闭当前页面
    public final void goToSplash() {
        // The retention manager is stopped before opening /user/splash. The source bundle here
        // uses getFromSource.
        RetainUserManager.getInstance().stop(AppContext2.getContext());
        ActivityNavigator.startActivity(this, BaseTrackActivity.createSourceBundle(getPageName(), getFromSource()), "/user/splash");
        finish();
    }

    //上报同意状态
    public final void reportAgreeState() {
        HashMap<String, Object> arguments = new HashMap<>();
        // Same event name and argument as the agreement page's report.
        arguments.put("state_user_agree", "1");
        EventSender2.sendEvent("app_state", arguments);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * 记录 stay 界面退出的类型
     */
    @Override
    public void onStop() {
        super.onStop();
        // onStop runs each time the page goes out of view. When startTimeMillis is not positive,
        // the duration is left out of the recorded event.
        long duration = System.currentTimeMillis() - startTimeMillis;
        if (this.startTimeMillis > 0L) {
            Analytics.getInstance().recordEvent("UserWarrantStay", "UserWarrant", "icon", exitAction, duration);
        } else {
            Analytics.getInstance().recordEvent("UserWarrantStay", "UserWarrant", "icon", exitAction);
        }
    }
}
