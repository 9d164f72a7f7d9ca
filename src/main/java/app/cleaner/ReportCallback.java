/*
 * Ad-load listener that registers a ready ad in AdAvailability, keyed by the config id after
 * mapping it through AdManager for this key.
 */
package app.cleaner;

import android.text.TextUtils;
import android.util.Log;

public final class ReportCallback implements AdWrapperListener {
    public final String key;
    public final AdConfig callback;

    public ReportCallback(String key, AdConfig callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onAdReady(WrapperAd<?> ad) {
        WrapperAd<?> ad2 = ad;
        Integer priority = ad2 == null ? null : ad2.getPriority();
        Log.d("lumo", String.valueOf(priority.intValue()));
        // A non-empty mapped id replaces callback.id, so the AdConfig object itself is changed,
        // not only the key used for the put below.
        String it = AdManager.getInstance(this.key).lookupId(callback.id);
        if (!TextUtils.isEmpty(it)) {
            callback.id = it;
        }
        AdAvailability availability = AdAvailability.getInstance();
        String str = callback.id;
        availability.put(str, ad2);
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdError(AdError error) {
    }
}
