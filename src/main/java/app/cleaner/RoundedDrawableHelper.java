/*
 * Implements the rounded-drawable interface by keeping a RoundedDelegate on each
 * RoundedDrawableHolder and routing its getters and setters to it. setup builds the delegate from
 * the context's resources and the given color, radius, width and padding. It gives the delegate
 * the holder's bounds and installs it. Changes to radius, padding or bounds are followed by
 * updateBounds, which recomputes the holder's size and padding from the delegate. The border width
 * and color setters do not call updateBounds.
 */
package app.cleaner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

public class RoundedDrawableHelper implements RoundedDrawableDelegateInterface {
    public final RectF bounds = new RectF();

    // Public API

    @Override
    public void initialize() {
        // Installs a static callback on RoundedDelegate that wraps this helper.
        RoundedDelegate.callback = new RoundedDrawableCallback(this);
    }

    @Override
    public void setup(RoundedDrawableHolder rounded, Context context, ColorStateList colorState, float width, float radius, float padding) {
        // createDelegate takes the radius before the border width, the reverse of setup's
        // parameter order, so the two are swapped here.
        RoundedDelegate delegate = createDelegate(context, colorState, radius, width, padding);
        delegate.setBounds(rounded.getBounds());
        // The delegate must be attached before updateBounds, which reads it back through
        // getDelegate.
        rounded.setDelegate(delegate);
        updateBounds(rounded);
    }

    @Override
    public void release(RoundedDrawableHolder drawableHolder) {
    }

    @Override
    public float getRadius(RoundedDrawableHolder drawableHolder) {
        return getDelegate(drawableHolder).getRadius();
    }

    @Override
    public float getBorderWidth(RoundedDrawableHolder drawableHolder) {
        return getDelegate(drawableHolder).getBorderWidth();
    }

    @Override
    public void setRadius(RoundedDrawableHolder drawableHolder, float radius) {
        getDelegate(drawableHolder).setRadius(radius);
        updateBounds(drawableHolder);
    }

    @Override
    public ColorStateList getBorderColor(RoundedDrawableHolder drawableHolder) {
        return getDelegate(drawableHolder).getBorderColor();
    }

    @Override
    public float getPadding(RoundedDrawableHolder drawableHolder) {
        return getDelegate(drawableHolder).getPadding();
    }

    @Override
    public float getShadowSize(RoundedDrawableHolder drawableHolder) {
        return getDelegate(drawableHolder).getShadowSize();
    }

    @Override
    public void syncBounds(RoundedDrawableHolder drawableHolder) {
        getDelegate(drawableHolder).setBounds(drawableHolder.getBounds());
        updateBounds(drawableHolder);
    }

    @Override
    public float getElevation(RoundedDrawableHolder drawableHolder) {
        return getDelegate(drawableHolder).getElevation();
    }



    @Override
    public void setBorderWidth(RoundedDrawableHolder drawableHolder, float width) {
        getDelegate(drawableHolder).setBorderWidth(width);
    }

    @Override
    public void setBorderColor(RoundedDrawableHolder drawableHolder, ColorStateList borderColor) {
        getDelegate(drawableHolder).setBorderColor(borderColor);
    }

    @Override
    public void setPadding(RoundedDrawableHolder drawableHolder, float padding) {
        getDelegate(drawableHolder).setPadding(padding);
        updateBounds(drawableHolder);
    }

    // Internal implementation

    public final RoundedDelegate getDelegate(RoundedDrawableHolder drawableHolder) {
        // Unchecked cast. If a holder's delegate is not a RoundedDelegate, every accessor throws
        // ClassCastException.
        return (RoundedDelegate) drawableHolder.getDrawableDelegate();
    }

    public final RoundedDelegate createDelegate(
            Context context,
            ColorStateList colorStateList,
            float radius,
            float borderWidth,
            float padding) {
        return new RoundedDelegate(
                context.getResources(), colorStateList, radius, borderWidth, padding);
    }

    public void updateBounds(RoundedDrawableHolder drawableHolder) {
        Rect bounds = new Rect();
        RoundedDelegate delegate = getDelegate(drawableHolder);
        // Fills the Rect with the delegate's insets, which become the holder's padding below.
        delegate.getPadding(bounds);
        // Shadow size and padding are rounded up to whole pixels: a shadow of 2.3 becomes 3, and a
        // padding of 4.0 stays 4.
        drawableHolder.setSize((int) Math.ceil(getShadowSize(drawableHolder)), (int) Math.ceil(getPadding(drawableHolder)));
        drawableHolder.setPadding(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
