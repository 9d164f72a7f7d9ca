/*
 * Shows a guide page whose tip text has the phrase 安全漏洞 highlighted in the color_ffe700 color, and
 * closes itself on any tap on the root layout.
 */
package com.daldedex.cleaner.biz_home.reward.activity;

import app.cleaner.R;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.cleaner.BaseTrackActivity;
import app.cleaner.ResourceIds;
import app.cleaner.SpanHelper;
import app.cleaner.StringResolver;
import app.cleaner.StringResources3;

/**
 * 首页安全检查
 */
public final class RewardTipSecurityCheckActivity extends BaseTrackActivity {
    @Override
    public String getPageName() {
        return "reward_security_check_guide_page";
    }

    @Override
    public boolean isThemeEnabled() {
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_tip_security_check);

        AppCompatTextView tv_content = findViewById(ResourceIds.tv_content);
        // The same phrase is passed as the format argument and as the highlight target, so the
        // highlighted span covers the text filled into the resource string.
        SpannableString content = SpanHelper.highlight(StringResolver.getString(StringResources3.home_reward_tip_security_check_content, "安全漏洞"), "安全漏洞", StringResolver.getColor(R.color.color_ffe700));
        tv_content.setText(content);

        // A tap anywhere on the root layout dismisses the page, so no separate close button is
        // wired.
        findViewById(ResourceIds.layout_root).setOnClickListener((View v) -> finish());
    }
}
