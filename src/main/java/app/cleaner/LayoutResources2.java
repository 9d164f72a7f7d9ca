package app.cleaner;

/**
 * Holds one layout resource id.
 */
public final class LayoutResources2 {
    public static final int layoutId;

    static {
        // Set in a static block so the value is not inlined into callers at compile time.
        layoutId = 2130903040;
    }
}
