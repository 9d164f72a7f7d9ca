/*
 * Holds an activity, a request and a loader made by AdFactory; setListener hands the callback to
 * the loader's loadWithCallback and load calls the loader's load.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;

/**
 * <p>描述：模版广告对外类</p>
 */
public class ExpressAdWrapper {
    public Context context;
    public AdRequest config;

    public AdLoaderBase loader;


    public ExpressAdWrapper(Activity activity, AdRequest adRequest) {
        this.context = activity;
        this.config = adRequest;
        this.loader = AdFactory.createInterstitialAd(activity, adRequest);
    }

    public void setListener(AdLoadResultCallback adLoadCallback2) {
        this.loader.loadWithCallback(adLoadCallback2);
    }

    public void load() {
        this.loader.load();
    }

}
