/*
 * Result screen for the boost action, taking all layout and behaviour from the shared clean-result
 * activity.
 */
package com.daldedex.cleaner.pub.ui.result;

import android.os.Bundle;

import com.daldedex.cleaner.pub.ui.CommonCleanResultActivity;

/**
 * 加速结果页
 */
public class BoostResultActivity extends CommonCleanResultActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public String getPageName() {
    // Constant page name that identifies this screen to the parent class.
    return "boost_result_page";
  }
}
