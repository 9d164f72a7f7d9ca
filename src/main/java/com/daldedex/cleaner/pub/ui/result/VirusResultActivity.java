/*
 * Result screen for virus scanning, taking all layout and behaviour from the shared clean-result
 * activity.
 */
package com.daldedex.cleaner.pub.ui.result;

import android.os.Bundle;

import com.daldedex.cleaner.pub.ui.CommonCleanResultActivity;

/**
 * 病毒查杀结果页
 */
public class VirusResultActivity extends CommonCleanResultActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public String getPageName() {
    // Constant page name that identifies this screen to the parent class.
    return "virus_result_page";
  }
}
