/*
 * Listens for wrapper ad events on the main activity; only the show event acts, showing the cached
 * ad for a status code built from mode 30 and the activity's open type.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_home.MainActivity;

/**
 * 概述：广告加载回调
 */
public class AdLoadCallback implements AdWrapperListener {

    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady(WrapperAd ad) {
    }

    @Override
    public void onAdShow() {
        int openType = activity.getOpenType();
        String code = StatusCodes.getCodeForMode(30, openType);
        if (AdWrapperFactory.isAvailable(code)) {
            // Nothing is shown or counted while the activity is finishing or not resumed.
            if (activity.isFinishing() || !activity.resumed) {
                return;
            }
            NotifyTimer.getInstance()
                       .stop();
            AdCounter.setCount(AdCounter.getCount() + 1);
            AdCounter.commit();
            AdWrapperFactory.getCachedAd(code)
                            .show(activity, new AdListenerAdapter(this));
        }
    }

    @Override
    public void onAdEvent(AdEvent event) {
    }
}
