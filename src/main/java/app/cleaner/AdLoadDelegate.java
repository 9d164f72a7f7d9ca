/*
 * Passes load errors from an AdController back to the caller's AdWrapperListener; completion is
 * ignored, and a null listener drops errors.
 */
package app.cleaner;

public class AdLoadDelegate implements AdCloseCallback {

    public final AdLoaderImpl requester;
    public final AdController loader;
    public final AdWrapperListener listener;
    public final boolean reloadOnFail;

    public AdLoadDelegate(AdLoaderImpl adLoaderImpl, AdController adController, AdWrapperListener adListener, boolean reload) {
        this.requester = adLoaderImpl;
        this.loader = adController;
        this.listener = adListener;
        this.reloadOnFail = reload;
    }
    @Override
    public void onComplete(boolean success) {
    }
    @Override
    public void onError(AdError adError) {
        if (listener != null) {
            listener.onAdError(adError);
        }
    }
}
