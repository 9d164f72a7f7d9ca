/*
 * Runnable that calls the activity's static handlePasteClick with the activity captured when it
 * was built.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_home.reward.activity.VipPrivacyDetailActivity;

public class VipPrivacyRunnable implements Runnable {
    public final VipPrivacyDetailActivity activity;
    public VipPrivacyRunnable(VipPrivacyDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        VipPrivacyDetailActivity.handlePasteClick(activity);
    }
}
