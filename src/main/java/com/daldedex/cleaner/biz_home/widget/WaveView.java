/*
 * Draws fading rings that grow from the view centre. Each accepted addRipple call appends a Ripple
 * stamped with the current time. onDraw derives each ring's radius and alpha from its age against
 * duration and drops rings past that age. It re-posts itself every 10 ms while any ring remains.
 * startWaves sets running and runs loopRunnable once; stopWaves only clears the flag, which the
 * static accessors expose to WaveRippleTask.
 */
package com.daldedex.cleaner.biz_home.widget;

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

import app.cleaner.WaveRippleTask;

public class WaveView extends View {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<Ripple> ripples = new ArrayList<>();
    public long lastRippleTime;
    public boolean running;
    public int speed = 500;
    /**
     * Lifetime of each ripple in milliseconds: it is both the denominator of a ripple's progress
     * and the age at which onDraw removes it.
     */
    public long duration = 2000L;
    public float maxRadiusRate = 0.85f;
    public float initialRadius;
    public float maxRadius;
    public boolean maxRadiusSet;
    public Interpolator interpolator = new LinearInterpolator();
    public Runnable loopRunnable = new WaveRippleTask(this);

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Iterator<Ripple> iterator = ripples.iterator();
        while (iterator.hasNext()) {
            Ripple ripple = iterator.next();
            float radius = ripple.getRadius();
            if (System.currentTimeMillis() - ripple.startTime < duration) {
                paint.setAlpha(ripple.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
            } else {
                iterator.remove();
            }
        }
        // The redraw loop lasts only while ripples exist; once the last expires, drawing stops
        // until addRipple invalidates again.
        if (ripples.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!maxRadiusSet) {
            // Example: a 400 by 300 view at rate 0.85 gives 300 * 0.85 / 2 = 127.5 pixels. Until
            // this runs, maxRadius is 0 unless setMaxRadius gave one.
            this.maxRadius = Math.min(w, h) * maxRadiusRate / 2;
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        this.maxRadiusSet = true;
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
        this.maxRadiusRate = maxRadiusRate;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public final void addRipple() {
        // lastRippleTime starts at 0, so the first call passes; with speed 500, calls at 0 ms and
        // 300 ms add one ripple, and a call at 600 ms adds the next.
        long now = System.currentTimeMillis();
        // At most one new ripple per speed interval
        if (now - lastRippleTime < speed) {
            return;
        }
        Ripple ripple = new Ripple();
        ripples.add(ripple);
        invalidate();
        lastRippleTime = now;
    }

    public void startWaves() {
        if (!running) {
            running = true;
            this.loopRunnable.run();
        }
    }

    public void stopWaves() {
        // Ripples already added keep animating until they expire, since onDraw never reads
        // running.
        running = false;
    }

    // Static accessors used by WaveRippleTask.
    public static boolean isRunning(WaveView view) {
        return view.running;
    }

    public static void invokeAddRipple(WaveView view) {
        view.addRipple();
    }

    public static Runnable getLoopRunnable(WaveView view) {
        return view.loopRunnable;
    }

    public static long getSpeed(WaveView view) {
        return view.speed;
    }

    private class Ripple {

        public long startTime = System.currentTimeMillis();

        public float getRadius() {
            // With duration 2000 and 1000 ms elapsed, time is 0.5, so a linear interpolator yields
            // the midpoint of initialRadius and maxRadius; outer fields are read on every call, so
            // later setter calls change ripples in flight.
            float time = (System.currentTimeMillis() - startTime) * 1.0f / duration;
            return initialRadius + interpolator.getInterpolation(time) * (maxRadius - initialRadius);
        }

        public int getAlpha() {
            // At that linear midpoint, percent is 0.5 and the alpha is (int) (255 - 127.5) = 127.
            float percent =
                    (getRadius() - initialRadius) / (maxRadius - initialRadius);
            return (int) (255 - interpolator.getInterpolation(percent) * 255);
        }
    }
}
