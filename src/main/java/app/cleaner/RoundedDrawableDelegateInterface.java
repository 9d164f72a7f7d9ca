package app.cleaner;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Gives a holder (a card-like view) a rounded background with a soft shadow and keeps the holder's
 * size and padding in step with it.
 */
public interface RoundedDrawableDelegateInterface {
    void initialize();

    /**
     * The argument order is width (the border width, i.e. shadow blur) before radius, unlike
     * RoundedDelegate's constructor.
     */
    void setup(RoundedDrawableHolder holder, Context context, ColorStateList color, float width, float radius, float padding);

    void release(RoundedDrawableHolder holder);

    float getRadius(RoundedDrawableHolder holder);

    void setRadius(RoundedDrawableHolder holder, float radius);

    float getBorderWidth(RoundedDrawableHolder holder);

    void setBorderWidth(RoundedDrawableHolder holder, float width);

    ColorStateList getBorderColor(RoundedDrawableHolder holder);

    void setBorderColor(RoundedDrawableHolder holder, ColorStateList color);

    float getPadding(RoundedDrawableHolder holder);

    void setPadding(RoundedDrawableHolder holder, float padding);

    float getShadowSize(RoundedDrawableHolder holder);

    float getElevation(RoundedDrawableHolder holder);

    /**
     * Brings the holder's minimum size and padding in line with the delegate's current radius,
     * padding and shadow size.
     */
    void syncBounds(RoundedDrawableHolder holder);
}
