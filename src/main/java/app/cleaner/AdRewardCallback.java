/*
 * Completion-or-error callback; FullVideoAdWrapper passes it to its loader's showAd.
 */
package app.cleaner;

public interface AdRewardCallback {
    void onComplete(boolean z);

    void onError(AdError adError);
}
