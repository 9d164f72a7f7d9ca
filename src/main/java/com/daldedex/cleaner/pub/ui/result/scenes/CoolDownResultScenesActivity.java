/*
 * Scene result screen for cooling down; it replaces the parent's fullscreen-ad hook with a toast
 * and, when destroyed, cancels any timer held in its public field.
 */
package com.daldedex.cleaner.pub.ui.result.scenes;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import app.cleaner.CommonCleanResultScenesActivity2;
import app.cleaner.SdkContext;
import app.cleaner.ToastHelper;

/**
 * 降温结果页
 */
public class CoolDownResultScenesActivity extends CommonCleanResultScenesActivity2 {

  public CountDownTimer countDownTimer;

  public boolean started = false;

  @Override public void showFullscreenAd() {
    // Instead of calling the parent, shows a long toast about clearing unused apps, with a
    // five-second skip notice.
    ToastHelper.showToast(SdkContext.getContext(), "正在为您全力清理手机中无用应用，等待5秒后可跳过广告", Toast.LENGTH_LONG);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Cancels a timer only if one was stored in the field, then clears the field so the reference
    // is dropped.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  @Override public String getPageName() {
    return "scenes_cool_down_result_page";
  }
}
