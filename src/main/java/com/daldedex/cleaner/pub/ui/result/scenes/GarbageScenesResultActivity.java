/*
 * Scene result screen for garbage cleaning; it replaces the parent's fullscreen-ad hook with a
 * toast and supplies its own page name.
 */
package com.daldedex.cleaner.pub.ui.result.scenes;

import android.os.Bundle;
import android.widget.Toast;

import app.cleaner.CommonCleanResultScenesActivity2;
import app.cleaner.SdkContext;
import app.cleaner.ToastHelper;

/**
 * 垃圾清理结果页
 */
public class GarbageScenesResultActivity extends CommonCleanResultScenesActivity2 {

  /**
   * Instead of calling the parent, shows a long toast saying junk is being cleaned and the ad can
   * be skipped after five seconds.
   */
  @Override public void showFullscreenAd() {
    ToastHelper.showToast(SdkContext.getContext(), "手机无用垃圾清理中，等待5秒后可跳过广告", Toast.LENGTH_LONG);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public String getPageName() {
    return "scenes_garbage_result_page";
  }
}
