/*
 * Wraps a ResultNativeAdItem so an ad can reach it as an AdDisplayable.
 */
package app.cleaner;

public final class AdItemListener implements AdDisplayable {


    public final ResultNativeAdItem item;

    public AdItemListener(
            ResultNativeAdItem item) {
        this.item = item;
    }
}
