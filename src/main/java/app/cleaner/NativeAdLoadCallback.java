/*
 * Receives the result of the home native ad request started by CleanFragment.loadNativeAd. A
 * loaded ad is handed to the fragment, which puts it in slot 2 of the adapter captured when the
 * request was made.
 */
package app.cleaner;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadCallback implements AdLoadListener {
    public final MultiTypeAdapter adapter;
    public final CleanFragment fragment;
    /**
     * The ad code the request was made for; it becomes the ad item's template argument.
     */
    public final String positionTemplate;

    public NativeAdLoadCallback(CleanFragment cleanFragment, MultiTypeAdapter multiTypeAdapter, String str) {
        this.fragment = cleanFragment;
        this.adapter = multiTypeAdapter;
        this.positionTemplate = str;
    }

    @Override
    public void onAdLoaded(AdFacade adWrapper) {
        if (CleanFragment.isVisible(this.fragment)) {
            CleanFragment cleanFragment2 = this.fragment;
            String tag = CleanFragment.getTag(cleanFragment2);
            Log.d(tag, "onNativeAdLoaded: ");
        }
        // A null ad is dropped and not retried.
        if (adWrapper != null) {
            CleanFragment cleanFragment3 = this.fragment;
            MultiTypeAdapter itemAdapter = this.adapter;
            String template = this.positionTemplate;
            Intrinsics.checkNotNullExpressionValue((Object) template, "appInAdPositionNativeTemplate");
            CleanFragment.showNativeAd(cleanFragment3, itemAdapter, adWrapper, template);
        }
    }

    @Override
    public void onAdFailed(AdError error) {
        // A failure is only logged; AdLoadGate.allowed stays as loadNativeAd left it.
        if (CleanFragment.isVisible(this.fragment)) {
            CleanFragment cleanFragment2 = this.fragment;
            String tag = CleanFragment.getTag(cleanFragment2);
            Log.d(tag, Intrinsics.stringPlus("fail: ", error));
        }
    }
}
