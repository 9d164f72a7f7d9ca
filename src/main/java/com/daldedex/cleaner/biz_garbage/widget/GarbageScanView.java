/*
 * Wraps a radar-style scan animation: on construction it inflates a layout into itself and styles
 * the inner WaveView as white outline rings that start at most once every 1.5 s. startScan spins
 * the indicator image and starts the ripples, and stopScan halts both.
 */
package com.daldedex.cleaner.biz_garbage.widget;

import app.cleaner.R;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Garbage scanning view with radar sweep animation.
 */
public class GarbageScanView extends FrameLayout {
    public Context context;
    public ImageView indicator;
    public WaveView waveView;
    public ObjectAnimator animator;

    public GarbageScanView(Context context) {
        this(context, null);
    }

    public GarbageScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GarbageScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * The layout is inflated with attachToRoot true, so the returned view is this frame itself and
     * the lookups search its new children.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_garbage_scan, this, true);
        indicator = view.findViewById(R.id.iv_indicator);
        waveView = view.findViewById(R.id.wave);
        waveView.setSpeed(1500);
        waveView.setStyle(Paint.Style.STROKE);
        waveView.setColor(Color.WHITE);
    }

    public void startScan() {
        // The rotation runs from 360 down to 0, so the indicator turns counter-clockwise, one full
        // turn every 2000 ms at constant speed, with no end until cancelled.
        animator = ObjectAnimator.ofFloat(indicator, "rotation", 360f, 0f);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();

        // Each call builds a new animator and stores it in the field, so stopScan cancels the one
        // from the most recent startScan.
        waveView.start();
    }

    public void stopScan() {
        // The null check covers stopScan being called before any startScan.
        if (animator != null) {
            animator.cancel();
        }
        // This only clears the wave's running flag, so rings already on screen still expand and
        // fade out.
        waveView.stop();
    }
}
