/*
 * Receives the outcome of one express ad load for AdLoaderImp, holding the loader, ad wrapper,
 * position config, the caller's listener and the preload flag. Only errors reach the caller,
 * through its onAdError, and only when a listener was given.
 */
package app.cleaner;

public class AdLoadCallbackWrapper implements AdLoadResultCallback {

    public final ExpressAdWrapper adView;
    public final AdLoaderImp loader;
    public final AdConfig positionInfo;
    public final AdWrapperListener callback;
    public final boolean preLoad;

    public AdLoadCallbackWrapper(AdLoaderImp loader, ExpressAdWrapper adView, AdConfig positionInfo, AdWrapperListener callback, boolean preLoad) {
        this.loader = loader;
        this.adView = adView;
        this.positionInfo = positionInfo;
        this.callback = callback;
        this.preLoad = preLoad;
    }

    @Override
    public void onComplete(boolean success) {
    }

    @Override
    public void onError(AdError error) {
        if (callback != null) {
            callback.onAdError(error);
        }
    }

}
