/*
 * Scene result screen for network optimisation; it replaces the parent's fullscreen-ad hook with a
 * toast and supplies its own page name.
 */
package com.daldedex.cleaner.pub.ui.result.scenes;

import android.os.Bundle;
import android.widget.Toast;

import app.cleaner.CommonCleanResultScenesActivity2;
import app.cleaner.SdkContext;
import app.cleaner.ToastHelper;

/**
 * 网络优化结果页
 */
public class NetOptScenesResultActivity extends CommonCleanResultScenesActivity2 {

    /**
     * Instead of calling the parent, shows a long toast saying the network is being sped up and
     * the ad can be skipped after five seconds.
     */
    @Override public void showFullscreenAd() {
        ToastHelper.showToast(SdkContext.getContext(), "手机网络加速中，等待5秒后可跳过广告", Toast.LENGTH_LONG);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public String getPageName() {
        return "net_opt_result_scenes_page";
    }
}
