package app.cleaner;

/**
 * The native unit most recently requested by NativeAdManager; AdLoaderImpl names its request
 * source after it. Empty until a native ad was requested.
 */
public class NativeAdRegistry {
    /**
     * It starts empty, not null. NativeAdManager overwrites it with each unit's thirdUnitId.
     */
    public static String nativeUnitId = "";
}
