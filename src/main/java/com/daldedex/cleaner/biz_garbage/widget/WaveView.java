/*
 * Draws expanding, fading concentric circles centred in the view. addRipple adds a ring at most
 * once per speed milliseconds and invalidates, and onDraw computes each ring's radius and alpha
 * from its age. onDraw drops rings older than duration and keeps asking for redraws every 10 ms
 * while any ring remains. start and stop only flip the running flag, and start runs the
 * WaveRefreshTask ticker once; that task reads the flag, speed and ticker through the static
 * accessors.
 */
package com.daldedex.cleaner.biz_garbage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cleaner.WaveRefreshTask;

/**
 * Ripple wave animation for garbage scanning.
 */
public class WaveView extends View {
    public long duration = 2000L;
    public float initialRadius;
    public float maxRadius;
    /**
     * When no explicit max radius is set, the ring's largest radius is this fraction of half the
     * smaller side.
     */
    public float maxRadiusRate = 0.85f;
    /**
     * The minimum gap in milliseconds between two new rings, not an animation speed.
     */
    public int speed = 500;
    public List<Ripple> ripples = new ArrayList<>();
    public long lastRippleTime;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean running;
    public Runnable ticker = new WaveRefreshTask(this);
    public Interpolator interpolator = new LinearInterpolator();
    /**
     * Once setMaxRadius has been called, onSizeChanged no longer overwrites maxRadius.
     */
    public boolean maxRadiusSet;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The iterator allows expired rings to be removed while looping without a
        // ConcurrentModificationException.
        Iterator<Ripple> iterator = ripples.iterator();
        while (iterator.hasNext()) {
            Ripple ripple = iterator.next();
            float radius = ripple.getRadius();
            // A ring is drawn only while younger than duration; the first draw after that removes
            // it instead.
            if (System.currentTimeMillis() - ripple.startTime < duration) {
                paint.setAlpha(ripple.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
            } else {
                iterator.remove();
            }
        }
        if (ripples.size() > 0) {
            // Redraws repeat only while rings exist, so the loop ends by itself once the last ring
            // expires.
            postInvalidateDelayed(10);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!maxRadiusSet) {
            // Example: a 400 by 300 view with rate 0.85 gives 300 × 0.85 / 2 = 127.5.
            maxRadius = (Math.min(w, h) * maxRadiusRate) / 2.0f;
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        this.maxRadiusSet = true;
    }

    /**
     * A new rate takes effect only at the next size change, and never after setMaxRadius.
     */
    public void setMaxRadiusRate(float rate) {
        this.maxRadiusRate = rate;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public final void addRipple() {
        long currentTime = System.currentTimeMillis();
        // With speed 1500 and duration 2000, calls within 1.5 s of the last ring are ignored, so
        // at most two rings are drawn at once.
        if (currentTime - lastRippleTime < speed) {
            return;
        }
        Ripple ripple = new Ripple();
        ripples.add(ripple);
        invalidate();
        lastRippleTime = currentTime;
    }

    public void start() {
        if (!running) {
            running = true;
            // The ticker runs directly only on the first start; a second start while running does
            // nothing.
            ticker.run();
        }
    }

    public void stop() {
        running = false;
    }

    // Static accessors used by WaveRefreshTask.
    public static boolean isRunning(WaveView view) {
        return view.running;
    }

    public static void triggerRipple(WaveView view) {
        view.addRipple();
    }

    public static Runnable getTicker(WaveView view) {
        return view.ticker;
    }

    public static long getSpeed(WaveView view) {
        return view.speed;
    }

    private class Ripple {
        public long startTime;

        public Ripple() {
            startTime = System.currentTimeMillis();
        }

        public float getRadius() {
            // Progress is the fraction of duration elapsed, and it can pass 1 just before onDraw
            // removes the ring.
            float progress = (System.currentTimeMillis() - this.startTime) * 1.0f / duration;
            return initialRadius + interpolator.getInterpolation(progress) * (maxRadius - initialRadius);
        }

        public int getAlpha() {
            // Alpha is worked back from the radius. With a linear interpolator, radius 0 to 100
            // and age 1000 of 2000 ms, progress 0.5 gives radius 50 and alpha 255 − 127.5,
            // truncated to 127.
            float progress = (getRadius() - initialRadius) / (maxRadius - initialRadius);
            return (int) (255.0f - (interpolator.getInterpolation(progress) * 255.0f));
        }
    }
}
