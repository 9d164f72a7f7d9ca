package app.cleaner;

import android.graphics.Typeface;

/**
 * A text style whose font is loaded asynchronously (see FontLoadCallback): until the font arrives
 * the fallback typeface is used.
 */
public class StyledText {
    /** Typeface style flags, e.g. Typeface.BOLD. */
    public final int style;
    public Typeface typeface;
    /**
     * False until setLoaded is called; typeface holds the styled fallback meanwhile.
     */
    public boolean loaded;

    public StyledText(int style, Typeface fallback) {
        this.style = style;
        // The style is applied to the fallback, so text is already bold or italic before the font
        // arrives.
        this.typeface = Typeface.create(fallback, style);
    }

    public static Typeface getTypeface(StyledText text) {
        return text.typeface;
    }

    public static void setTypeface(StyledText text, Typeface typeface) {
        text.typeface = typeface;
    }

    public static void setLoaded(StyledText text, boolean loaded) {
        text.loaded = loaded;
    }
}
