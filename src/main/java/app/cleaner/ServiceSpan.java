/*
 * Clickable text span that opens the bundled service.html asset in the activity's web page viewer,
 * titled as the user service terms.
 */
package app.cleaner;

import android.text.style.ClickableSpan;
import android.view.View;

import com.daldedex.cleaner.cn.biz_splash.ui.UserWarrantActivity;

public final class ServiceSpan extends ClickableSpan {
    public final UserWarrantActivity activity;

    public ServiceSpan(UserWarrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        UserWarrantActivity.callOpenWebPage(this.activity, "file:android_asset/service.html", "用户服务条款");
    }
}
