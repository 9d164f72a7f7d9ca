/*
 * Callback SplashAd notifies: onComplete(true) while a load already runs, onError on failure.
 */
package app.cleaner;

public interface AdCloseCallback {
    void onComplete(boolean z);

    void onError(AdError adError);
}
