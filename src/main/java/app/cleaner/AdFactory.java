/*
 * Static factory that builds a new ad loader or ad object on each call from an activity and a
 * request listener, plus a config handler. Callers hold only the abstract return types, so a
 * concrete class can be swapped here alone.
 */
package app.cleaner;

import android.app.Activity;

public class AdFactory {

    /**
     * Returns a new FullVideoAd typed as BaseAd.
     */
    public static BaseAd createSplashAd(Activity activity, AdRequest listener) {
        return new FullVideoAd(activity, listener);
    }

    public static SplashAdBase createRewardAd(Activity activity, AdRequest listener) {
        return new SplashAd(activity, listener);
    }

    public static SplashAdLoaderBase createFullVideoAd(Activity activity, AdRequest listener) {
        return new FullVideoAdLoader2(activity, listener);
    }

    public static AdLoaderBase createInterstitialAd(Activity activity, AdRequest listener) {
        return new InterstitialAdLoader(activity, listener);
    }

    public static NativeAdLoaderBase createBannerAd(Activity activity, AdRequest listener) {
        return new NativeAd(activity, listener);
    }

    public static RewardVideoAd createFeedAd(Activity activity, AdRequest listener) {
        return new RewardVideoAd(activity, listener);
    }

    /**
     * Returns a new AdConfigInitializer on each call.
     */
    public static AdConfigListener createHandler() {
        return new AdConfigInitializer();
    }
}
