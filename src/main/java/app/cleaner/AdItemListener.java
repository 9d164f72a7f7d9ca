package app.cleaner;

/**
 * Display listener that only keeps a link to the ad row it was created for.
 */
public final class AdItemListener implements AdDisplayable {


    public final NativeAdItem2 item;

    public AdItemListener(
            NativeAdItem2 item) {
        this.item = item;
    }
}
