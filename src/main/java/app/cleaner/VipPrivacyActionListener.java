package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_home.reward.activity.VipPrivacyDetailActivity;

/**
 * Clears the clipboard, then has the activity check the paste row again, so that order is kept on
 * every click.
 */
public class VipPrivacyActionListener implements View.OnClickListener {
        public final VipPrivacyDetailActivity activity;

        public VipPrivacyActionListener(VipPrivacyDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            ClipboardHelper.clearClipboard();
            VipPrivacyDetailActivity.handlePasteClick(activity);
        }
    }
