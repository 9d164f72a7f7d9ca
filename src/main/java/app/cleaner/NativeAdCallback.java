package app.cleaner;

/**
 * Ad event listener that only keeps its NativeAdItem2.
 */
public final class NativeAdCallback implements AdEvent {

    public final NativeAdItem2 callback;

    public NativeAdCallback(NativeAdItem2 holder) {
        this.callback = holder;
    }
}
