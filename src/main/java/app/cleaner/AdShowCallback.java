/*
 * Completion-or-error callback; the video loaders call onComplete(true) when already loading.
 */
package app.cleaner;

public interface AdShowCallback {
    void onComplete(boolean z);

    void onError(AdError adError);
}
