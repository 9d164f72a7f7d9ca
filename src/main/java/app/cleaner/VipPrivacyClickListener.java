/*
 * Click listener that hands every click to the activity's static handleDevelopClick, whatever view
 * was clicked.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_home.reward.activity.VipPrivacyDetailActivity;

public class VipPrivacyClickListener implements View.OnClickListener {
        public final VipPrivacyDetailActivity activity;

        public VipPrivacyClickListener(VipPrivacyDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The clicked view is not passed on; only the activity held since construction is.
            VipPrivacyDetailActivity.handleDevelopClick(activity);
        }
    }
