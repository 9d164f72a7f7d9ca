package app.cleaner;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle in a state-dependent colour with a soft shadow. The shape is inset from the
 * bounds by the padding (one and a half times that below and above, where a shadow shows more), and
 * the shadow is drawn with a blur of the border width.
 */
public class RoundedDelegate extends Drawable {
    /** Vertical insets are this much larger than horizontal ones. */
    public static final float SHADOW_MULTIPLIER = 1.5f;

    /** Draws the rounded shapes of every instance; set by RoundedDrawableHelper.initialize(). */
    public static RoundedDrawableCallback callback;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final RectF shapeBounds = new RectF();
    public final int shadowColor;
    public ColorStateList borderColor;
    public float radius;
    public float borderWidth;
    public float padding;

    public RoundedDelegate(Resources resources, ColorStateList color, float radius, float borderWidth, float padding) {
        // Black at alpha 0x37 out of 255, so the shadow stays faint.
        this.shadowColor = Color.argb(0x37, 0, 0, 0);
        this.radius = Math.max(0f, radius);
        this.borderWidth = Math.max(0f, borderWidth);
        // The padding is kept at least the border width so the shadow blur fits inside the inset.
        this.padding = Math.max(this.borderWidth, padding);
        setBorderColor(color);
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = Math.max(0f, radius);
        invalidateSelf();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    /** The shadow grows with the width, but never past the padding kept for it. */
    public void setBorderWidth(float width) {
        // Clamped to the range 0 to padding; with padding 8, a width of 12 becomes 8.
        this.borderWidth = Math.min(Math.max(0f, width), padding);
        invalidateSelf();
    }

    public ColorStateList getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(ColorStateList color) {
        // A null list becomes transparent, so onStateChange can always read borderColor.
        this.borderColor = color == null ? ColorStateList.valueOf(Color.TRANSPARENT) : color;
        paint.setColor(borderColor.getColorForState(getState(), borderColor.getDefaultColor()));
        invalidateSelf();
    }

    public float getPadding() {
        return padding;
    }

    public void setPadding(float padding) {
        // Shrinking the padding also shrinks the border width, keeping borderWidth at most
        // padding.
        this.padding = Math.max(0f, padding);
        this.borderWidth = Math.min(borderWidth, this.padding);
        invalidateSelf();
    }

    /** The space the shadow takes above and below the shape. */
    public float getShadowSize() {
        return padding * SHADOW_MULTIPLIER;
    }

    /** How high the shape seems to float: the shadow's blur. */
    public float getElevation() {
        return borderWidth;
    }

    @Override
    public boolean getPadding(Rect out) {
        // Rounded up so the reported padding is never less than draw()'s inset; padding 5 gives
        // shadow 7.5, so 8 vertical and 5 horizontal.
        int vertical = (int) Math.ceil(getShadowSize());
        int horizontal = (int) Math.ceil(padding);
        out.set(horizontal, vertical, horizontal, vertical);
        return true;
    }

    @Override
    public boolean isStateful() {
        return (borderColor != null && borderColor.isStateful()) || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int color = borderColor.getColorForState(state, borderColor.getDefaultColor());
        // Returning false tells Drawable that nothing visible changed, so no redraw is asked.
        if (paint.getColor() == color) {
            return false;
        }
        paint.setColor(color);
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        shapeBounds.set(bounds.left + padding, bounds.top + getShadowSize(),
                bounds.right - padding, bounds.bottom - getShadowSize());
        if (borderWidth > 0f) {
            // The blur radius is the border width, shifted down by half of it; width 4 gives blur
            // 4, offset 2.
            paint.setShadowLayer(borderWidth, 0f, borderWidth / 2f, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        // The callback is static and shared by all instances; without it Canvas.drawRoundRect is
        // used.
        if (callback != null) {
            callback.drawRoundRect(canvas, shapeBounds, radius, paint);
        } else {
            canvas.drawRoundRect(shapeBounds, radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
