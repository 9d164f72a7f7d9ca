/*
 * Counts apps as a package scan checks them and shows the running total on the security-check
 * screen, posting each update to the activity's handler.
 */
package app.cleaner;

import android.os.Handler;

import androidx.appcompat.widget.AppCompatTextView;

import com.daldedex.cleaner.biz_home.reward.activity.RewardSecurityCheckActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScanProgressListener implements PackageUtil.ScanListener {

    public final RewardSecurityCheckActivity activity;

    /**
     * The number of updates applied so far, read and advanced inside updateScanCount.
     */
    public int count;

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public ScanProgressListener(RewardSecurityCheckActivity activity) {
        this.activity = activity;
    }

    /**
     * Additions are ignored; only checks advance the count.
     */
    @Override
    public void onAppAdded() {

    }

    @Override
    public void onAppChecking() {
        // A finishing activity gets no further posts.
        if (activity.isFinishing()) {
            return;
        }
        Handler handler = RewardSecurityCheckActivity.getHandler(activity);
        if (handler != null) {
            handler.post(() -> updateScanCount(activity, this));
        }
    }

    private static void updateScanCount(RewardSecurityCheckActivity activity, ScanProgressListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ((AppCompatTextView)activity.findViewById(ResourceIds.app_count))
                .setText(activity.getString(StringResources3.home_reward_security_check_scan_count,
                        listener.getCount() + 1 + "个"));
        // The text shows count+1 before the count is stored, so the first check displays 1 and the
        // text matches the stored count after each update.
        listener.setCount(listener.getCount() + 1);
    }
}
