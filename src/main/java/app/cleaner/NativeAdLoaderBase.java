/*
 * Abstract base for native-ad loaders that hold their construction context and request listener;
 * subclasses load an ad and show it, reporting errors to a callback.
 */
package app.cleaner;

import android.content.Context;

public abstract class NativeAdLoaderBase {
    public Context context;
    public AdRequest listener;

    public NativeAdLoaderBase(Context context, AdRequest listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void loadAd();

    public abstract void showAd(AdErrorCallback callback);
}
