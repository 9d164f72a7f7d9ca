package com.daldedex.cleaner.ui.loading;

import app.cleaner.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.cleaner.AnimatedDrawableWrapper;
import app.cleaner.DrawableFactory;
import app.cleaner.AnimatedDrawable;
/**
 * Image view that shows the renderer chosen by the {@code loading_renderer} attribute, created by
 * {@link DrawableFactory} and wrapped in an {@link AnimatedDrawableWrapper}. The animation runs while
 * the view is attached to a window and visible.
 */
public class LoadingView extends AppCompatImageView {
    /**
     * Stays null with the one-argument constructor until setLoadingRenderer is called. Until then,
     * start and stop do nothing.
     */
    public AnimatedDrawableWrapper loadingDrawable;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadAttributes(context, attributeSet);
    }

    public final void loadAttributes(Context context, AttributeSet attributeSet) {
        // On any failure the error is printed and the view keeps no loading drawable.
        try {
            TypedArray attrs = context.obtainStyledAttributes(attributeSet, R.styleable.LoadingView);
            // 0 selects the factory's renderer when the attribute is absent.
            int renderer = attrs.getInt(R.styleable.LoadingView_loading_renderer, 0);
            AnimatedDrawable drawableState = DrawableFactory.createDrawable(context, renderer);
            setLoadingRenderer(drawableState);
            attrs.recycle();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void startLoading() {
        if (loadingDrawable != null) {
            loadingDrawable.start();
        }
    }

    public final void stopLoading() {
        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation runs only while attached. Detaching stops it.
        startLoading();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoading();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Both the changed ancestor and this view must be visible before the animation runs.
        boolean visible = visibility == View.VISIBLE && getVisibility() == View.VISIBLE;
        if (visible) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    /**
     * Sets the loading renderer to be displayed during loading mode
     *
     * @param drawableState {@link AnimatedDrawable} to change drawable at runtime
     * @see DrawableFactory
     */
    public void setLoadingRenderer(AnimatedDrawable drawableState) {
        // A new wrapper is made on every call and isn't started here. It starts on attach or when
        // visibility changes.
        this.loadingDrawable = new AnimatedDrawableWrapper(drawableState);
        setImageDrawable(loadingDrawable);
    }
}
