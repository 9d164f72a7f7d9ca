/*
 * A FrameLayout subclass that exposes a public ImageView field through a getter; the shorter
 * constructors chain into the three-argument one.
 */
package com.cytezo.lib.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class NativeBannerView extends FrameLayout {
    /**
     * Public and never assigned in this class, so it is null until other code sets it.
     */
    public ImageView mainImageView;

    public NativeBannerView(Context context) {
        this(context, null);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImageView getMainImageView() {
        return mainImageView;
    }
}
