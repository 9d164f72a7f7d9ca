/*
 * Result screen for space-fragment cleaning, taking all layout and behaviour from the shared
 * clean-result activity.
 */
package com.daldedex.cleaner.pub.ui.result;

import android.os.Bundle;

import com.daldedex.cleaner.pub.ui.CommonCleanResultActivity;

/**
 * 空间碎片清理结果页
 */
public class SpaceDebrisResultActivity extends CommonCleanResultActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public String getPageName() {
    // Constant page name that identifies this screen to the parent class.
    return "space_debris_result_page";
  }
}
