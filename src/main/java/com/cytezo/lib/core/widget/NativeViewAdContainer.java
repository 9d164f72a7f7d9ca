/*
 * A FrameLayout subclass that adds no behaviour. Its four constructors pass their arguments
 * straight to the matching FrameLayout constructors, so it can be created from code or inflated
 * from layouts.
 */
package com.cytezo.lib.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeViewAdContainer extends FrameLayout {
    public NativeViewAdContainer(Context context) {
        super(context);
    }

    public NativeViewAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeViewAdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    public NativeViewAdContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
