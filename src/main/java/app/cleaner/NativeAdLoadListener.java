/*
 * Receives the callbacks of a NativeAd2 load started by NativeAdLoader. Errors go unchanged to the
 * caller's AdWrapperListener when it is not null. Completion only writes a log line, and only
 * while the loader's debug flag is on.
 */
package app.cleaner;

import android.util.Log;

public class NativeAdLoadListener implements AdErrorCallback {
    public final NativeAdLoader loader;
    public final NativeAd2 ad;
    public final AdWrapperListener listener;
    public final boolean preload;

    public NativeAdLoadListener(NativeAdLoader loader, NativeAd2 ad, AdWrapperListener listener, boolean preload) {
        this.loader = loader;
        this.ad = ad;
        this.listener = listener;
        this.preload = preload;
    }

    @Override
    public void onError(AdError adError) {
        if (NativeAdLoader.isDebug(this.loader)) {
            Log.d("Vib.NativeAdLoaderImpNew", "onNativeAdLoadFail: " + adError.getCode() + " : " + adError.getMessage());
        }
        if (listener != null) {
            listener.onAdError(adError);
        }
    }

    @Override
    public void onComplete(boolean ignore) {
        if (NativeAdLoader.isDebug(this.loader)) {
            Log.d("Vib.NativeAdLoaderImpNew", "onLoading: ");
        }
    }
}
