package app.cleaner;

/**
 * Load timeouts per ad format, in milliseconds. Native and interstitial loads get the request
 * default of 10 s; splash loads get the 7 s the splash page waits for its ad.
 */
public class AdSettings {
    public static AdSettings instance;

    /**
     * Plain instance fields, so a change made on the singleton applies to every later read.
     */
    public long nativeTimeout = 10000;
    public long interstitialTimeout = 10000;
    public long splashTimeout = 7000;

    public static synchronized AdSettings getInstance() {
        if (instance == null) {
            instance = new AdSettings();
        }
        return instance;
    }

    public long getNativeTimeout() {
        return nativeTimeout;
    }

    public long getInterstitialTimeout() {
        return interstitialTimeout;
    }

    public long getSplashTimeout() {
        return splashTimeout;
    }
}
