/*
 * Holds an activity, a request and a full-video loader made by AdFactory; setListener passes the
 * callback to the loader's showAd and load calls its loadAd.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;

public class FullVideoAdWrapper {
    public Context context;
    public AdRequest config;
    public SplashAdLoaderBase loader;

    public FullVideoAdWrapper(Activity activity, AdRequest adRequest) {
        this.context = activity;
        this.config = adRequest;
        this.loader = AdFactory.createFullVideoAd(activity, adRequest);
    }

    public void setListener(AdRewardCallback recordListener) {
        this.loader.showAd(recordListener);
    }

    public void load() {
        this.loader.loadAd();
    }
}
