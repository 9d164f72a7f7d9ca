package app.cleaner;

/**
 * Ad event listener that only keeps its ResultNativeAdItem.
 */
public final class NativeAdCallback implements AdEvent {

    public final ResultNativeAdItem callback;

    public NativeAdCallback(ResultNativeAdItem holder) {
        this.callback = holder;
    }
}
