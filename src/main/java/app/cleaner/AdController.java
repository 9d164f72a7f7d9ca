/*
 * Wraps one ad view built by AdFactory.createRewardAd for an activity. setAdData stores the close
 * callback and passes it to that view's execute, and show starts the view.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;

public class AdController {
    public Context context;
    public AdCloseCallback adData;
    public SplashAdBase adView;


    public AdController(Activity activity, AdRequest listener) {
        this.context=activity;
        this.adView= AdFactory.createRewardAd(activity,listener);
    }

    public void setAdData(AdCloseCallback adData) {
        this.adData = adData;
        adView.execute(adData);
    }


    public void show() {
        adView.start();
    }
}
