/*
 * Result screen for the cool-down action; creating it starts a 60-second timer with one-second
 * ticks, and destroying it cancels that timer.
 */
package com.daldedex.cleaner.pub.ui.result;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.daldedex.cleaner.pub.ui.CommonCleanResultActivity;

import app.cleaner.CoolDownTimer;

/**
 * 降温结果页
 */
public class CoolDownResultActivity extends CommonCleanResultActivity {

  public CountDownTimer countDownTimer;

  public boolean started = false;

  // 60 秒倒计时，每秒回调一次
  public final void startCoolDown() {
    // 60 * 1000 ms in total with a 1000 ms interval gives about 60 ticks.
    CoolDownTimer coolDownTimer = new CoolDownTimer(this, 60 * 1000, 1000);
    countDownTimer = coolDownTimer.start();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startCoolDown();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The null check skips cancelling when no timer was stored, and clearing the field afterwards
    // drops the reference.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  @Override public String getPageName() {
    return "cool_down_result_page";
  }
}
