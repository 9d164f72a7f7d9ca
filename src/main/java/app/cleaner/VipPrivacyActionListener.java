package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_home.reward.activity.VipPrivacyDetailActivity;

/**
 * Calls the helper's prepare step before the activity's paste handler, so that order is kept on
 * every click.
 */
public class VipPrivacyActionListener implements View.OnClickListener {
        public final VipPrivacyDetailActivity activity;

        public VipPrivacyActionListener(VipPrivacyDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            VipPrivacyHelper.prepare();
            VipPrivacyDetailActivity.handlePasteClick(activity);
        }
    }
