package app.cleaner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Reads colours and drawables from resources for the context's theme.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    /**
     * The colour of a colour resource (a state list gives its default colour).
     */
    public static int getColor(Context context, int colorRes) {
        // ContextCompat applies the context's theme where the platform supports themed colours.
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Same as getColor; resolve below is another alias.
     */
    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    /**
     * The colour behind an id that is either a theme attribute (read from the context's theme)
     * or a colour resource.
     */
    public static int getAttrColor(Context context, int resId) {
        // Theme attribute ids have the resource type "attr"; an id unknown to the resources makes
        // getResourceTypeName throw Resources.NotFoundException.
        if ("attr".equals(context.getResources().getResourceTypeName(resId))) {
            TypedArray a = context.obtainStyledAttributes(new int[]{resId});
            try {
                // Falls back to 0 (transparent) when the theme does not set the attribute.
                return a.getColor(0, 0);
            } finally {
                // Recycled in finally so the array is released even when the attribute is not a
                // colour and getColor throws.
                a.recycle();
            }
        }
        return getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
