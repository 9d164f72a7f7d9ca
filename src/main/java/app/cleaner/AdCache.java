/*
 * Caches ad objects per placement id in one shared singleton. Every lookup first prunes entries
 * whose facade reports loaded or expired, so even an emptiness check discards them. Polling
 * removes and returns the first ad that remains. The per-key lists sit in a concurrent map, but
 * each is an ArrayList that these methods change in place.
 */
package app.cleaner;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AdCache<Ad extends AdFacade> {
    public static AdCache instance = null;

    public ConcurrentHashMap<String, ArrayList<Ad>> adsByKey = new ConcurrentHashMap<>();

    /**
     * Lazily creates the single raw-typed instance; synchronized so concurrent first calls build
     * only one.
     */
    public static synchronized AdCache getInstance() {
        if(instance==null) {
            instance = new AdCache();
        }
        return(instance);
    }

    /**
     * Removes loaded or expired ads from the stored list itself, then returns that same list, or
     * null if the key has none.
     */
    public final List<Ad> takeAds(String placementId) {
        List<Ad> ads = adsByKey.get(placementId);
        if (ads != null) {
            Iterator<Ad> iterator = ads.listIterator();
            while (iterator.hasNext()) {
                AdFacade ad = iterator.next();
                if (ad.isLoaded() || ad.isExpired()) {
                    iterator.remove();
                }
            }
        }
        return ads;
    }

    public boolean isEmptyFor(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return true;
        }
        if (adsByKey == null) {
            adsByKey = new ConcurrentHashMap<>();
        }
        List<Ad> ads = takeAds(placementId);
        boolean isEmpty = ads == null || ads.isEmpty();
        return isEmpty;
    }

    public Ad pollAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        if (adsByKey == null) {
            adsByKey = new ConcurrentHashMap<>();
        }
        List<Ad> ads = adsByKey.get(placementId);
        if (ads == null || ads.isEmpty()) {
            return null;
        }
        // Example: with [A loaded, B neither, C neither], A is dropped, B is removed and returned,
        // and C stays cached.
        if (ads != null && ads.size() > 0) {
            Iterator<Ad> iterator = ads.iterator();
            while (iterator.hasNext()) {
                AdFacade ad = iterator.next();
                if (ad.isLoaded() || ad.isExpired()) {
                    iterator.remove();
                    continue;
                } else {
                    iterator.remove();
                    return (Ad)ad;
                }
            }
        }
        return null;
    }
}
