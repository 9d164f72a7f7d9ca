package app.cleaner;

import android.graphics.Typeface;

public class FontLoadCallback extends FontResources.FontRequestCallback {
    public final StyledText target;
    public final TypefaceHandler handler;

    public FontLoadCallback(StyledText target, TypefaceHandler handler) {
        this.target = target;
        this.handler = handler;
    }

    @Override
    public void onFontLoaded(Typeface typeface) {
        // The loaded typeface is re-derived with the target's own style before it is stored.
        StyledText.setTypeface(target, Typeface.create(typeface, target.style));
        // Marked loaded even on failure, so the request counts as settled either way.
        StyledText.setLoaded(target, true);
        handler.apply(StyledText.getTypeface(target), false);
    }

    @Override
    public void onFontFailed(int error) {
        StyledText.setLoaded(target, true);
        handler.fail(error);
    }
}
