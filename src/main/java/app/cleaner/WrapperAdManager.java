package app.cleaner;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * Loads and keeps the ads of the pop positions. A position's unit comes from the wrapper ad
 * configuration (AdPositionInfoFinder); a position it does not list is loaded from its own ad
 * configuration. Ready native ads wait in AdCache, other ready ads in AdAvailability.
 */
public class WrapperAdManager {
    /**
     * Set once by getInstance and never cleared.
     */
    public static WrapperAdManager instance;
    public Context context;

    public WrapperAdManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is kept (its application context).
     */
    public static synchronized WrapperAdManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the shared instance does not hold on to an
            // activity.
            instance = new WrapperAdManager(context.getApplicationContext());
        }
        return instance;
    }

    public void loadAd(String code, Activity activity, AdWrapperListener listener) {
        loadAd(code, activity, listener, 1);
    }

    /**
     * count is how many ready native ads the position should hold; no request goes out while it
     * holds that many.
     */
    public void loadAd(String code, Activity activity, AdWrapperListener listener, int count) {
        List<AdFacade> ready = AdCache.getInstance().takeAds(code);
        // A null result counts as none ready. With the default count of 1, any one ready native ad
        // skips the request.
        if (ready != null && ready.size() >= count) {
            // On this early return the listener is never called.
            return;
        }
        AdWrapperFactory.createRequester(findUnit(code)).load(code, activity, listener);
    }

    /**
     * The unit the wrapper ad configuration lists for the position, else the one its own ad
     * configuration gives.
     */
    public WrapperUnitAd findUnit(String code) {
        WrapperUnitAd unit = AdPositionInfoFinder.getInstance(context).findAdInfo(code);
        if (unit == null) {
            unit = AdWrapperFactory.createUnit(AdManager.getInstance(code).getConfig(code));
        }
        return unit;
    }

    /**
     * Whether the position holds a ready ad, native or not.
     */
    public boolean isAdAllowed(String code) {
        // The cached native ads are checked first; the other check runs only when none is cached.
        return !AdCache.getInstance().isEmptyFor(code) || AdWrapperFactory.isAvailable(code);
    }

    /**
     * Takes the position's next ready native ad, or null.
     */
    public AdFacade getCachedAd(String code) {
        return AdCache.getInstance().pollAd(code);
    }
}
