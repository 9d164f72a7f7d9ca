package com.daldedex.cleaner.common.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that plays an animated drawable (frame animation, animated vector) while it is
 * shown, and stops it when hidden or detached.
 */
public class AnimImageView extends AppCompatImageView {

    public AnimImageView(Context context) {
        super(context);
    }

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped on detach, so the animation does not keep running for a view that is off screen.
        setAnimationRunning(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateAnimation();
    }

    public void updateAnimation() {
        // isShown is false if this view or any ancestor is hidden. onVisibilityChanged also fires
        // for ancestors, so hiding a parent stops the animation too.
        setAnimationRunning(isAttachedToWindow() && isShown());
    }

    public void setAnimationRunning(boolean running) {
        Drawable drawable = getDrawable();
        // Null and non-animated drawables are left alone.
        if (!(drawable instanceof Animatable)) {
            return;
        }
        Animatable animatable = (Animatable) drawable;
        // The isRunning checks keep a running animation from being restarted from its start.
        if (running && !animatable.isRunning()) {
            animatable.start();
        } else if (!running && animatable.isRunning()) {
            animatable.stop();
        }
    }
}
