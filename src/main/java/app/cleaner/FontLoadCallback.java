/*
 * Passes a font load result back to a StyledText target and then on to a Material text appearance
 * callback. On success it stores the retrieved typeface with the target's style applied. In both
 * outcomes it marks the target loaded before it notifies the handler.
 */
package app.cleaner;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

public class FontLoadCallback extends ResourcesCompat.FontCallback {
    public final StyledText target;
    public final TextAppearanceFontCallback handler;

    public FontLoadCallback(StyledText target, TextAppearanceFontCallback handler) {
        this.target = target;
        this.handler = handler;
    }

    /**
     * The handler gets the typeface read back from the target, not the raw one, and false as its
     * second argument.
     */
    @Override
    public void onFontRetrieved(Typeface typeface) {
        StyledText.setTypeface(target, Typeface.create(typeface, target.style));
        StyledText.setLoaded(target, true);
        handler.onFontRetrieved(StyledText.getTypeface(target), false);
    }

    /**
     * No typeface is stored on failure; only the loaded flag is set.
     */
    @Override
    public void onFontRetrievalFailed(int error) {
        StyledText.setLoaded(target, true);
        handler.onFontRetrievalFailed(error);
    }
}
