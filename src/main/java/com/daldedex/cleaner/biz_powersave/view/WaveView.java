/*
 * Draws expanding, or with maxToMin shrinking, circles around the view center. start runs
 * RippleRunnable, which calls addRipple and reposts itself every speed milliseconds while running
 * is true; addRipple also refuses a ripple sooner than speed after the last one. Each Ripple
 * stores only its creation time, and onDraw derives its radius and alpha from the elapsed time,
 * drops it after duration and redraws every 10 ms while any remain. stop clears the list and halts
 * the reposting.
 */
package com.daldedex.cleaner.biz_powersave.view;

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

public class WaveView extends View {

    public float initialRadius = 200;//波纹起始半径
    public float maxRadius = 900;//波纹最大半径
    public long duration = 8000;//每一个波纹从出现到完全消失的时长
    public int speed = 800;//添加波纹的最小间隔（毫秒）
    public int rippleMaxAlpha = 255;//波纹的最大透明度，取值0~255

    public boolean running;//是否运行
    public long lastRippleTime;//上一个波纹的生成时间
    public List<Ripple> ripples = new ArrayList<>();//波纹集合
    public Runnable rippleRunnable = new RippleRunnable();//添加波纹的Runnable
    public Interpolator interpolator = new LinearInterpolator();//波纹插值器
    public boolean maxToMin;//波纹是否从最大半径向最小半径收缩
    /**
     * Set by setMaxRadius so onSizeChanged keeps an explicit radius instead of replacing it with
     * half the width.
     */
    public boolean hasMaxRadius;
    public boolean showCenterCircle = true;


    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Iterator<Ripple> iterator = ripples.iterator();
        // Width 6 applies to the first center circle; once a ripple is drawn the shared paint
        // stays at width 2 for the rest of the frame.
        paint.setStrokeWidth(6);
        if (showCenterCircle)
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, initialRadius, paint);
        while (iterator.hasNext()) {
            // Alpha is reset to opaque before the center circle is drawn again, since the previous
            // ripple left its own alpha on the shared paint.
            paint.setAlpha(255);
            if (showCenterCircle)
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, initialRadius, paint);
            Ripple ripple = iterator.next();
            float radius = ripple.getRadius();
            // A ripple older than duration is removed through the iterator, which avoids a
            // ConcurrentModificationException while looping.
            if ((System.currentTimeMillis() - ripple.startTime) < duration) {
                paint.setAlpha(ripple.getAlpha());

                paint.setStrokeWidth(2);
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
            } else {
                iterator.remove();
            }
        }
        if (ripples.size() > 0) {
            // Keeps redrawing about every 10 ms while ripples exist; once the list is empty the
            // loop stops until addRipple invalidates again.
            postInvalidateDelayed(10);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Without an explicit maximum, ripples grow to half the width, after integer division,
        // reaching the left and right edges.
        if (!hasMaxRadius)
            this.maxRadius = getWidth() / 2;
    }

    /**
     * 设置波纹颜色
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * 设置波纹动画时长
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * 设置波纹初始半径
     */
    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    /**
     * 设置波纹插值器
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // A null interpolator falls back to linear, so getRadius and getAlpha never see null.
        if (interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    /**
     * 设置波纹最大半径
     */
    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        hasMaxRadius = true;

    }

    /**
     * 不产生任何效果
     */
    public void setMaxRadiusRate(float rate) {
    }

    /**
     * 设置波纹是否从最大半径向最小半径收缩
     */
    public void setMaxToMin(boolean maxToMin) {
        this.maxToMin = maxToMin;
    }

    public void setRippleMaxAlpha(int alpha) {
        this.rippleMaxAlpha = alpha;
    }

    /**
     * 设置添加波纹的最小间隔
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }


    /**
     * 设置样式
     */
    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    /**
     * 添加波纹
     */
    public final void addRipple() {
        long now = System.currentTimeMillis();
        // With speed 800 and the last ripple at t=1000, a call at t=1500 adds nothing and one at
        // t=1800 adds a ripple; lastRippleTime starts at 0, so the first call adds one.
        if (now - lastRippleTime >= speed) {
            ripples.add(new Ripple());
            invalidate();
            lastRippleTime = now;

        }
    }

    /**
     * 停止波纹扩散
     */
    public void stop() {
        running = false;
        // Clearing the list ends the onDraw redraw loop; the already posted runnable is not
        // removed but stops reposting when it sees running false.
        ripples.clear();
        invalidate();
    }

    /**
     * 开始波纹动画
     */
    public void start() {
        // The running check keeps repeated calls from starting a second reposting chain while one
        // is active.
        if (!running) {
            running = true;
            rippleRunnable.run();
        }
    }

    /**
     * 波纹对象
     */
    public class Ripple {
        public long startTime;//创建时间
        Ripple() {
            startTime = System.currentTimeMillis();
        }

        //根据当前时间计算波纹的半径
        public float getRadius() {
            // With duration 8000, 2000 ms elapsed gives 0.25, so a linear ripple has radius 200 +
            // 0.25 * 700 = 375, or 900 - 175 = 725 when shrinking.
            float percent = 1.0f * (System.currentTimeMillis() - startTime) / duration;
            if (maxToMin) {
                return maxRadius - interpolator.getInterpolation(percent) * (maxRadius - initialRadius);
            } else {
                return initialRadius + interpolator.getInterpolation(percent) * (maxRadius - initialRadius);
            }
        }

        //根据当前时间计算波纹的透明度
        public int getAlpha() {
            // Alpha follows the radius position, not time: radius 375 gives 0.25 and alpha
            // (int)(255 - 63.75) = 191 with a linear interpolator; when shrinking the position
            // starts at 1, so the ripple fades in from 0.
            float percent = (getRadius() - initialRadius) / (maxRadius - initialRadius);
            int alpha = (int) (rippleMaxAlpha - interpolator.getInterpolation(percent) * rippleMaxAlpha);
            return alpha;
        }
    }

    /**
     * 创建波纹的Runnable
     */
    class RippleRunnable implements Runnable {

        @Override
        public void run() {
            if (running) {
                addRipple();
                // Reposted on the view's own message queue, every speed milliseconds.
                postDelayed(rippleRunnable, speed);
            }
        }
    }

    public void setShowCenterCircle(boolean showCenterCircle) {
        this.showCenterCircle = showCenterCircle;
        postInvalidate();
    }
}
