package com.daldedex.cleaner.cn.lib_ads.tool;

import app.cleaner.BaseTrackActivity;

/**
 * The ad library's tool page; ToolActivityHolder holds it for ad callbacks.
 */
public class ToolNewActivity extends BaseTrackActivity {

    @Override
    public String getPageName() {
        // Name this page reports for tracking.
        return "tool_new_page";
    }
}
