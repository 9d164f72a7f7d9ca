/*
 * Holds an activity, a request and a feed loader made by AdFactory; setListener and load forward
 * directly to that loader's methods of the same names.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;

/**
 * <p>描述：原生广告</p>
 */
public class NativeAdWrapper {
    public Context context;
    public AdRequest config;
    public BaseAd loader;

    public NativeAdWrapper(Activity activity, AdRequest adRequest) {
        this.context = activity;
        this.config = adRequest;
        this.loader = AdFactory.createFeedAd(activity, adRequest);
    }

    public void setListener(AdShowCallback adLoadCallback2) {
        this.loader.setListener(adLoadCallback2);
    }

    public void load() {
        this.loader.load();
    }

}
