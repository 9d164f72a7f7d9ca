package app.cleaner;

import android.util.Log;

/**
 * Bridges SplashAdWrapper callbacks to the caller's AdWrapperListener for full-screen video loads.
 */
public class FullVideoLoadListener implements AdShowCallback {
    public final SplashAdWrapper ad;
    public final AdConfig positionInfo;
    public final AdWrapperListener listener;
    public final boolean preload;
    public final FullVideoAdLoader loader;

    public FullVideoLoadListener(FullVideoAdLoader loader, SplashAdWrapper ad, AdConfig position, AdWrapperListener listener, boolean preload) {
        this.loader = loader;
        this.ad = ad;
        this.positionInfo = position;
        this.listener = listener;
        this.preload = preload;
    }

    @Override
    public void onError(AdError adError) {
        if (FullVideoAdLoader.isDebug(this.loader)) {
            Log.d("Vib.FullVideoAdLoaderImp", "onInterstitialAdLoadFail: " + adError.getCode() + " : " + adError.getMessage());
        }
        if (listener != null) {
            listener.onAdError(adError);
        }
    }

    @Override
    public void onComplete(boolean onLoading) {
        if (FullVideoAdLoader.isDebug(this.loader)) {
            Log.d("Vib.FullVideoAdLoaderImp", "onLoading: ");
        }
    }
}
