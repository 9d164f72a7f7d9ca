package app.cleaner;

import android.app.Activity;
import android.content.Context;

/**
 * Loads the native ad of a position for a list slot: a ready one from AdCache at once, else a new
 * request through NativeAdLoader. The listener hears onAdLoaded or onAdFailed.
 */
public class NativeAdManager {
    public static NativeAdManager instance;
    public Context context;

    public NativeAdManager(Context context) {
        this.context = context;
    }

    public static synchronized NativeAdManager getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an activity.
            instance = new NativeAdManager(context.getApplicationContext());
        }
        return instance;
    }

    public void load(final String code, Activity activity, final AdLoadListener listener) {
        AdFacade ready = AdCache.getInstance().pollAd(code);
        if (ready != null) {
            listener.onAdLoaded(ready);
            return;
        }
        // The code must have a unit. A missing one fails here without any listener call.
        WrapperUnitAd unit = WrapperAdManager.getInstance(context).findUnit(code);
        // This is set before loading so AdLoaderImpl names its source after this unit.
        NativeAdRegistry.nativeUnitId = unit.thirdUnitId;
        new NativeAdLoader(unit, false).load(code, activity, new AdWrapperListener() {
            @Override
            public void onAdReady(WrapperAd<?> ad) {
                // Ready native ads are kept in AdCache.
                listener.onAdLoaded(AdCache.getInstance().pollAd(code));
            }

            @Override
            public void onAdShow() {
                // A show event is answered like a ready one, with whatever AdCache holds for the
                // code.
                listener.onAdLoaded(AdCache.getInstance().pollAd(code));
            }

            @Override
            public void onAdError(AdError error) {
                listener.onAdFailed(error);
            }
        });
    }
}
