/*
 * Holds an activity, a request and a splash loader made by AdFactory; setListener and load forward
 * straight to that loader.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;

/**
 * <p>描述：开屏广告对外类</p>
 */
public class SplashAdWrapper {
    public Context context;
    public AdRequest config;
    public BaseAd loader;

    public SplashAdWrapper(Activity activity, AdRequest adRequest) {
        this.context = activity;
        this.config = adRequest;
        this.loader = AdFactory.createSplashAd(activity, adRequest);
    }

    public void setListener(AdShowCallback showCallback) {
        this.loader.setListener(showCallback);
    }

    public void load() {
        this.loader.load();
    }

}
