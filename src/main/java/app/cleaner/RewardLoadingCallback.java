/*
 * Reacts to the reward ad for RewardLoadingActivity. An error finishes the activity. A show event
 * displays the cached ad for the activity's placement, if that ad is available.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_home.reward.activity.RewardLoadingActivity;

public class RewardLoadingCallback implements AdWrapperListener {
    public final RewardLoadingActivity activity;

    public RewardLoadingCallback(RewardLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady(WrapperAd wrapperAd) { }

    @Override
    public void onAdError(AdError adError) {
        // No ad to watch: the loading page closes instead of waiting on it.
        activity.finish();
    }

    @Override
    public void onAdShow() {
        // The placement code comes from mode 44 and the activity's open type. The same code is
        // used for both the availability check and the cached-ad lookup.
        String safePlacement = StatusCodes.getCodeForMode(44, activity.getOpenType());
        if (AdWrapperFactory.isAvailable(safePlacement)) {
            if (activity.isFinishing()) return;
            NotifyTimer.getInstance().stop();
            AdCounter.setCount(AdCounter.getCount() + 1);
            AdCounter.save();
            AdWrapperFactory.getCachedAd(safePlacement).show(activity, new LoadingStepCallback(this));
        }
    }
}
