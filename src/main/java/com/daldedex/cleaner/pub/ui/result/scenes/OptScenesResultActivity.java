/*
 * Scene result screen for optimisation; it replaces the parent's fullscreen-ad hook with a toast
 * and supplies its own page name.
 */
package com.daldedex.cleaner.pub.ui.result.scenes;

import android.os.Bundle;
import android.widget.Toast;

import app.cleaner.CommonCleanResultScenesActivity2;
import app.cleaner.SdkContext;
import app.cleaner.ToastHelper;

/**
 * 优化结果页
 */
public class OptScenesResultActivity extends CommonCleanResultScenesActivity2 {

    /**
     * Instead of calling the parent, shows a long toast about fixing phone lag, with a five-second
     * skip notice.
     */
    @Override public void showFullscreenAd() {
        ToastHelper.showToast(SdkContext.getContext(), "优化手机卡顿问题，等待5秒后可跳过广告", Toast.LENGTH_LONG);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public String getPageName() {
        return "scenes_opt_result_page";
    }
}
