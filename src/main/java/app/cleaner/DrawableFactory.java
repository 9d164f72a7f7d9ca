package app.cleaner;

import android.content.Context;

/**
 * Creates the animated drawable a LoadingView shows, chosen by its loading_renderer attribute.
 */
public final class DrawableFactory {
    /** The pulsing ring around the two-frame loading image (LoadingDrawable). */
    public static final int RENDERER_PULSE = 0;

    private DrawableFactory() {
    }

    public static AnimatedDrawable createDrawable(Context context, int renderer) {
        // Any other renderer value throws, so a new loading_renderer value needs its own case
        // here.
        if (renderer == RENDERER_PULSE) {
            return new LoadingDrawable(context);
        }
        throw new IllegalArgumentException("Unknown loading renderer " + renderer);
    }
}
