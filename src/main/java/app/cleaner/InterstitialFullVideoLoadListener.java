/*
 * Receives the load callbacks of the NativeAdWrapper created by InterstitialFullVideoAdLoader.
 * Errors are forwarded unchanged to the caller's AdWrapperListener when one was given. Completion
 * is only logged, and only while the owning loader has debug switched on.
 */
package app.cleaner;

import android.util.Log;

public class InterstitialFullVideoLoadListener implements AdShowCallback {
    public final NativeAdWrapper ad;
    public final AdConfig positionInfo;
    public final AdWrapperListener listener;
    public final boolean preload;
    public final InterstitialFullVideoAdLoader loader;

    public InterstitialFullVideoLoadListener(InterstitialFullVideoAdLoader loader, NativeAdWrapper ad, AdConfig position, AdWrapperListener listener, boolean showImmediate) {
        this.loader = loader;
        this.ad = ad;
        this.positionInfo = position;
        this.listener = listener;
        // The constructor's showImmediate argument is kept under the name preload.
        this.preload = showImmediate;
    }

    @Override
    public void onError(AdError adError) {
        if (InterstitialFullVideoAdLoader.isDebug(this.loader)) {
            Log.d("Vib.IntersititalFullVideoAdLoaderImp", "onInterstitialAdLoadFail: " + adError.getCode() + " : " + adError.getMessage());
        }
        if (listener != null) {
            listener.onAdError(adError);
        }
    }

    @Override
    public void onComplete(boolean ignore) {
        // Nothing is passed to the AdWrapperListener on completion, whatever the argument's value.
        if (InterstitialFullVideoAdLoader.isDebug(this.loader)) {
            Log.d("Vib.IntersititalFullVideoAdLoaderImp", "onLoading: ");
        }
    }
}
