package app.cleaner;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A view that shows a RoundedDelegate as its background, as RoundedDrawableHelper sets it up.
 */
public interface RoundedDrawableHolder {
    /** The area the background is drawn in. */
    Rect getBounds();

    /**
     * Takes the RoundedDelegate that draws the background, whose shadow lies inside the holder's
     * padding.
     */
    void setDelegate(Drawable delegate);

    Drawable getDrawableDelegate();

    /** The smallest size the background can be drawn at. */
    void setSize(int width, int height);

    /** Space kept free for the shadow around the content. */
    void setPadding(int left, int top, int right, int bottom);
}
