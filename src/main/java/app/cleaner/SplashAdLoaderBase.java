/*
 * Abstract base for loaders that keep their construction context and request listener; subclasses
 * load an ad and show it with a reward callback.
 */
package app.cleaner;

import android.content.Context;

public abstract class SplashAdLoaderBase {
    public Context context;
    public AdRequest listener;

    public SplashAdLoaderBase(Context context, AdRequest listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void loadAd();

    public abstract void showAd(AdRewardCallback callback);
}
