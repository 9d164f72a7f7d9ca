/*
 * Clickable text span that opens the bundled privacy.html asset in the activity's web page viewer,
 * titled as the privacy agreement.
 */
package app.cleaner;

import android.text.style.ClickableSpan;
import android.view.View;

import com.daldedex.cleaner.cn.biz_splash.ui.UserWarrantActivity;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final UserWarrantActivity activity;

    public PrivacyPolicySpan(UserWarrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        UserWarrantActivity.callOpenWebPage(this.activity, "file:android_asset/privacy.html", "隐私协议");
    }
}
