/*
 * Scene result screen for power saving; it replaces the parent's fullscreen-ad hook with a toast
 * and supplies its own page name.
 */
package com.daldedex.cleaner.pub.ui.result.scenes;

import android.os.Bundle;
import android.widget.Toast;

import app.cleaner.CommonCleanResultScenesActivity2;
import app.cleaner.SdkContext;
import app.cleaner.ToastHelper;

/**
 * 省电结果页
 */
public class PowerSaveScenesResultActivity extends CommonCleanResultScenesActivity2 {

  /**
   * Instead of calling the parent, shows a long toast saying battery use is being optimised and
   * the ad can be skipped after five seconds.
   */
  @Override public void showFullscreenAd() {
    ToastHelper.showToast(SdkContext.getContext(), "手机电量正在优化中，等待5秒后可跳过广告", Toast.LENGTH_LONG);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public String getPageName() {
    return "scenes_power_save_result_page";
  }
}
