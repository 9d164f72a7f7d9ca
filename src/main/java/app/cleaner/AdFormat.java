package app.cleaner;

/**
 * Ad formats a placement can be served in. WrapperAdInfo maps the config attributes onto them:
 * f, i, n_r, n_e, s, i_f and r.
 */
public enum AdFormat {
    /**
     * AdWrapperFactory routes each constant to a loader. A constant it does not list falls to the
     * template loader.
     */
    FULL_SCREEN,
    INTERSTITIAL_NEW,
    NATIVE_RENDER,
    NATIVE_TEMPLATE,
    SPLASH,
    INTERSTITIAL_FULL_SCREEN,
    REWARD
}
