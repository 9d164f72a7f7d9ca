/*
 * Click listener that sends a click to the held activity's onBackPressed, so the button acts like
 * the system back key.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_home.reward.activity.VipPrivacyDetailActivity;

/**
 * 返回按钮点击监听
 */
public class VipPrivacyBackClickListener implements View.OnClickListener {
    public final VipPrivacyDetailActivity activity;
    public VipPrivacyBackClickListener(VipPrivacyDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
