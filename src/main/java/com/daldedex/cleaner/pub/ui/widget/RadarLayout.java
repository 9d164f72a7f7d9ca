/*
 * Draws a radar pulse. createAnimators adds count RadarCircleView children that fill the layout,
 * and a single AnimatorSet grows each one from scale 0 to 1 while fading it out, with start times
 * staggered evenly across one cycle. Each circle draws at the center and radius computed in
 * onMeasure, using one paint held by the layout and built on first draw. The set's listener
 * maintains the running flag that start, stop and isRunning read. Every setter that changes a
 * value calls restart, which rebuilds children and animators and resumes only if they were
 * running.
 */
package com.daldedex.cleaner.pub.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout that draws expanding, fading circles from its center, one after another,
 * like a radar sweep.
 */
@SuppressWarnings("unused")
public class RadarLayout extends FrameLayout {

    /**
     * Semi-transparent white in ARGB form, used as the initial circle color.
     */
    public static final int DEFAULT_COLOR = Color.parseColor("#7FFFFFFF");

    public int color;
    public int count;
    public int duration;
    public int repeatCount;
    public boolean useRing;
    public int ringWidth;

    /**
     * Changed only by AnimationStateListener, so it follows the animator set's start, end and
     * cancel callbacks rather than the calls to start or stop.
     */
    public boolean running;
    public float radius;
    public float centerX;
    public float centerY;

    public Paint paint;
    public AnimatorSet animatorSet;

    public final Animator.AnimatorListener listener = new AnimationStateListener();

    public RadarLayout(Context context) {
        super(context);
        initDefaults();
    }

    public RadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public RadarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    @SuppressLint("WrongConstant")
    public final ObjectAnimator createAnimator(View target, String propertyName, int repeatCount, long startDelay,
                                               float from, float to) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, propertyName, from, to);
        objectAnimator.setRepeatCount(repeatCount);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.setStartDelay(startDelay);
        return objectAnimator;
    }

    public final void createAnimators() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The default stored value of 0 means the circles repeat forever; any other value becomes
        // the repeat count of every animator.
        int repeatCount = this.repeatCount != 0 ? this.repeatCount : ObjectAnimator.INFINITE;

        List<Animator> animatorSetList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            RadarCircleView radarCircleView = new RadarCircleView(getContext());
            radarCircleView.setScaleX(0.0f);
            radarCircleView.setScaleY(0.0f);
            radarCircleView.setAlpha(1.0f);

            // Inserting at index i keeps circles in creation order, so later-starting circles draw
            // above earlier ones.
            addView(radarCircleView, i, params);

            // This is computed in int arithmetic before widening: with count 3 and duration 2000
            // the delays are 0, 666 and 1333 ms. The loop never runs when count is 0, so there is
            // no division by zero.
            long delay = i * duration / count;

            animatorSetList.add(createAnimator(radarCircleView, "scaleX", repeatCount, delay, 0.0f, 1.0f));
            animatorSetList.add(createAnimator(radarCircleView, "scaleY", repeatCount, delay, 0.0f, 1.0f));
            animatorSetList.add(createAnimator(radarCircleView, "alpha", repeatCount, delay, 1.0f, 0.0f));
        }

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorSetList);
        animatorSet.setInterpolator(new LinearInterpolator());
        // The set's duration replaces each child's, so every circle's scale and alpha animations
        // span the full cycle.
        animatorSet.setDuration(duration);
        animatorSet.addListener(listener);
    }

    public final void reset() {
        stop();
        removeAllViews();
        // the paint is rebuilt on the next draw so color and ring changes take effect
        paint = null;
    }

    public final void restart() {
        // This is read before reset, because reset ends the set and the listener then clears
        // running.
        boolean startAfterRestart = isRunning();
        reset();
        createAnimators();
        if (startAfterRestart) {
            start();
        }
    }

    /**
     * Called from every constructor, so a new layout already holds three circle views and a built
     * but unstarted animator set.
     */
    public final void initDefaults() {
        color = DEFAULT_COLOR;
        count = 3;
        duration = 2000;
        repeatCount = 0;
        useRing = false;
        ringWidth = dpToPx(2);
        createAnimators();
    }

    /**
     * Returns {@code true} if the animation set is running. This method will
     * return {@code false} if the animation is not started yet.
     *
     * @return {@code true} if the animation set is running
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized boolean isRunning() {
        //noinspection SimplifiableIfStatement
        if (animatorSet == null) {
            return false;
        }
        return running;
    }

    /**
     * Starts rendering the waves.
     */
    public synchronized void start() {
        if (animatorSet != null) {
            if (!running) {
                animatorSet.start();
            }
        }
    }

    /**
     * Requests rendering to stop immediately.
     */
    public synchronized void stop() {
        if (animatorSet != null) {
            if (running) {
                animatorSet.end();
            }
        }
    }

    /**
     * Rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5 + 0.5 = 6.0, truncated to 6.
     */
    public final int dpToPx(float dp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * @return the number of ripple views
     */
    @SuppressWarnings("WeakerAccess")
    public int getCount() {
        return count;
    }

    /**
     * @return the duration of one ripple cycle in milliseconds
     */
    @SuppressWarnings("WeakerAccess")
    public int getDuration() {
        return duration;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Center and radius use the size inside the padding: a 300 by 200 layout with no padding
        // gives center (150, 100) and radius 100, so a full-scale circle reaches the shorter
        // edges.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        centerX = width * 0.5f;
        centerY = height * 0.5f;
        radius = Math.min(width, height) * 0.5f;
    }

    /**
     * Sets the color of the ripple wave.
     *
     * @param color the color int
     */
    @SuppressWarnings("unused")
    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            restart();
            invalidate();
        }
    }

    /**
     * Sets the number of ripple views
     *
     * @param count the number of ripple views
     */
    @SuppressWarnings("unused")
    public void setCount(int count) {
        // Zero is accepted and leaves the layout with no circles and an empty animator set.
        if (count < 0) {
            throw new IllegalArgumentException("Count cannot be negative");
        }
        if (count != this.count) {
            this.count = count;
            restart();
            invalidate();
        }
    }

    /**
     * Sets the duration of one ripple cycle in milliseconds.
     *
     * @param duration the duration of one ripple cycle in milliseconds
     */
    @SuppressWarnings("unused")
    public void setDuration(int duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Duration cannot be negative");
        }
        if (duration != this.duration) {
            this.duration = duration;
            restart();
            invalidate();
        }
    }

    /**
     * Sets the use of ring or fill animation style.
     *
     * @param useRing the use of ring or fill animation style.
     */
    @SuppressWarnings("unused")
    public void setUseRing(boolean useRing) {
        if (this.useRing != useRing) {
            this.useRing = useRing;
            restart();
            invalidate();
        }
    }

    public class RadarCircleView extends View {

        public RadarCircleView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The first circle to draw after a reset builds the one paint all circles share,
            // reading the current color, useRing and ringWidth.
            if (paint == null) {
                paint = new Paint();
                paint.setColor(color);
                paint.setAntiAlias(true);
                paint.setStyle(useRing ? Paint.Style.STROKE : Paint.Style.FILL);
                paint.setStrokeWidth(useRing ? ringWidth : 0);
            }
            // In ring mode the radius shrinks by ringWidth, and because a stroke straddles its
            // path, the outer edge of the ring stays inside the full radius.
            canvas.drawCircle(centerX, centerY, useRing ? radius - ringWidth : radius, paint);
        }
    }

    /**
     * Only the start, end and cancel callbacks change running; a repeat leaves it as it is.
     */
    public class AnimationStateListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
            running = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            running = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            running = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // Ignore
        }
    }
}
