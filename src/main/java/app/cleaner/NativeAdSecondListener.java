package app.cleaner;

public final class NativeAdSecondListener implements AdEvent {

    public final NativeAdItem item;

    public NativeAdSecondListener(NativeAdItem item) {
        this.item = item;
    }
}
