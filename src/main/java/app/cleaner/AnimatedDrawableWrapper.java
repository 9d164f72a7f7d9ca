package app.cleaner;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Shows an AnimatedDrawable in a view and lets the view start and stop its animation
 * (LoadingView runs it only while attached and visible).
 */
public class AnimatedDrawableWrapper extends Drawable implements Animatable, Drawable.Callback {
    public final AnimatedDrawable drawable;

    public AnimatedDrawableWrapper(AnimatedDrawable drawable) {
        this.drawable = drawable;
        // The wrapper becomes the inner drawable's callback, so its redraws and scheduled frames
        // reach the view holding the wrapper.
        drawable.setCallback(this);
    }

    @Override
    public void start() {
        // Without an animator this does nothing, and a running animation is not restarted.
        if (drawable.animator != null && !drawable.animator.isRunning()) {
            drawable.animator.start();
        }
    }

    @Override
    public void stop() {
        if (drawable.animator != null && drawable.animator.isRunning()) {
            // cancel leaves the animation at its current frame; the invalidate redraws that state.
            drawable.animator.cancel();
            invalidateSelf();
        }
    }

    @Override
    public boolean isRunning() {
        return drawable.animator != null && drawable.animator.isRunning();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Keeps the inner drawable the same size as the wrapper.
        drawable.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until bounds have been set.
        if (!getBounds().isEmpty()) {
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Passes the inner drawable's redraw requests up to the view.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
