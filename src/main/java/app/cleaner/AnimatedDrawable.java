/*
 * Base for animated drawables: updates from the ValueAnimator in animator call invalidateSelf, so
 * subclasses redraw on each frame from its current value. Alpha and color filter calls are
 * ignored.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable
        implements ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;

    /**
     * Cancels first, then drops all listeners and nulls the field, so later draws find no
     * animator; a second call does nothing.
     */
    public void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    public boolean isProjected() {
        return true;
    }

    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    public void setAlpha(int alpha) {
    }

    public void setColorFilter(ColorFilter cf) {
    }
}
