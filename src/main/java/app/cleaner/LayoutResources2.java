package app.cleaner;

/**
 * Holds one string-array resource id.
 */
public final class LayoutResources2 {
    public static final int short_video_texts;

    static {
        // Set in a static block so the value is not inlined into callers at compile time.
        short_video_texts = 2130903040;
    }
}
