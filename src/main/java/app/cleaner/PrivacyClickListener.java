/*
 * Click listener that passes every click on to the activity's static handleUsbClick, passing the
 * activity it was built with.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_home.reward.activity.VipPrivacyDetailActivity;

public class PrivacyClickListener implements View.OnClickListener {
    public final VipPrivacyDetailActivity activity;
    public PrivacyClickListener(VipPrivacyDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        VipPrivacyDetailActivity.handleUsbClick(activity);
    }
}
