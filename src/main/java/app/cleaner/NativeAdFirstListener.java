/*
 * AdDisplayable that only keeps the NativeAdItem which registered it.
 */
package app.cleaner;

public final class NativeAdFirstListener implements AdDisplayable {

    public final NativeAdItem item;

    public NativeAdFirstListener(NativeAdItem item) {
        this.item = item;
    }
}
