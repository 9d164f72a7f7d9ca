package app.cleaner;

import android.util.Log;

/**
 * Bridges FullVideoAdWrapper (reward) callbacks to the caller's AdWrapperListener. A failed load
 * grants nothing; the error is passed on.
 */
public class RewardLoadListener implements AdRewardCallback {
    public final DebugAdLoaderImp loader;
    public final FullVideoAdWrapper ad;
    public final AdConfig positionInfo;
    public final AdWrapperListener listener;
    public final boolean cache;

    public RewardLoadListener(DebugAdLoaderImp loader, FullVideoAdWrapper ad, AdConfig positionInfo, AdWrapperListener listener, boolean cache) {
        this.loader = loader;
        this.ad = ad;
        this.positionInfo = positionInfo;
        this.listener = listener;
        this.cache = cache;
    }

    @Override
    public void onError(AdError adError) {
        // Logging depends on the loader's debug flag; the listener is told either way.
        if (DebugAdLoaderImp.isDebug(loader)) {
            Log.d("Vib.RewardAdLoaderImp", "onRewardAdLoadFail: " + adError.getCode() + " : " + adError.getMessage());
        }
        // With no listener the error is only logged, and only in debug.
        if (listener != null) {
            listener.onAdError(adError);
        }
    }

    /**
     * Only logs; the listener hears nothing here and the loading flag is not read.
     */
    @Override
    public void onComplete(boolean loading) {
        if (DebugAdLoaderImp.isDebug(loader)) {
            Log.d("Vib.RewardAdLoaderImp", "onLoading: ");
        }
    }
}
