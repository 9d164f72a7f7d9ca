/*
 * Draws a looping vortex. A square RainView as wide as the screen becomes the only child, shrinks
 * around its centre while fading in, and is replaced by a fresh one every delayAddTime
 * milliseconds. startVortex and RestartRunnable form a cycle through the shared handler: each run
 * clears the old child, builds a new one and schedules the next restart. Attach and detach clear
 * pending restarts so that only one cycle runs.
 */
package com.daldedex.cleaner.biz_home.widget;

import app.cleaner.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import app.cleaner.RainView;
import app.cleaner.ScreenMetrics;
/**
 * 圆点漩涡
 */
public class DotVortexView extends RelativeLayout {
    public int dotCount;
    public int dotSize;

    public static final int DEFAULT_DOT_COLOR = Color.parseColor("#70ffffff");
    public int dotColor;
    public int scaleDuration;
    public int alphaDuration;
    public int delayAddTime;  //延时添加时间
    /**
     * This handler uses the constructing thread's looper and carries the restart cycle; it is
     * cleared on attach and detach.
     */
    public Handler handler = new Handler();
    public AnimationSet animationSet;
    /**
     * Holds the current child, which is replaced every cycle.
     */
    public RainView dotView;

    public DotVortexView(Context context) {
        this(context, null);
    }

    public DotVortexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DotVortexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //获取自定义的属性
        readAttributes(context, attrs);
    }

    /**
     * 获取自定义的属性
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        //默认值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DotVortexView);
        // Defaults apply when an attribute is absent: 3 dots of size 12, a 1200 ms shrink and a
        // 400 ms fade, restarting every 300 ms.
        dotCount = a.getInt(R.styleable.DotVortexView_dotCount, 3); //点的数目
        dotSize = a.getInt(R.styleable.DotVortexView_dotSize, 12);  //point的大小

        int dotColor = DEFAULT_DOT_COLOR;
        dotColor = a.getColor(R.styleable.DotVortexView_dotColor, dotColor); //Point的颜色
        this.dotColor = dotColor;

        scaleDuration = a.getInt(R.styleable.DotVortexView_scalTime, 1200); //动画时间
        alphaDuration = a.getInt(R.styleable.DotVortexView_alphaTime, 400);
        delayAddTime = a.getInt(R.styleable.DotVortexView_delayAddTime, 300); //延时添加

        // The TypedArray is recycled after the last read and must not be used afterwards.
        a.recycle();

        // Starts the cycle already in the constructor, before attachment; onAttachedToWindow
        // cancels that pending restart and starts again.
        startVortex();  //开启涡旋动画
    }

    public class RestartRunnable implements Runnable {

        @Override
        public void run() {
            //清除内容
            try {
                // Clears the old child's dots before startVortex removes it. An exception is only
                // logged, so the cycle still continues.
                if (dotView != null) {
                    dotView.clearDots();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //开启涡旋动画
            startVortex();
        }
    }

    /**
     * Point 漩涡动画
     */
    public void startVortex() {
        dotView = new RainView(getContext());
        dotView.setCount(dotCount);  //个数
        dotView.setSize(dotSize); //原点大小
        dotView.setColor(dotColor); //原点颜色

        // The child is square and sized to the screen width, whatever this layout's own size is.
        int width = ScreenMetrics.getScreenWidth();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, width);
        dotView.setLayoutParams(params);

        // Removing all children first keeps exactly one dot view present in each cycle.
        removeAllViews();
        this.addView(dotView);


        //透明渐变动画
        AlphaAnimation aa = new AlphaAnimation(0f, 1f);

        //缩放动画
        animationSet = new AnimationSet(false);
        float fromX = 1f;
        float fromY = 1f;
        float toX = 0f;
        float toY = 0f;
        // Scales from 1 to 0 around the child's centre (pivot 0.5, 0.5 relative to itself), so the
        // dots collapse inward.
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(scaleDuration);
        aa.setDuration(alphaDuration);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(aa);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        // With the defaults the restart fires at 300 ms, before the 400 ms fade or the 1200 ms
        // shrink finishes, so each child is replaced partway through its animation.
        dotView.startAnimation(animationSet);

        // 延时后重新开启动画
        handler.postDelayed(new RestartRunnable(), delayAddTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancels the restart posted from the constructor or from an earlier attach before
        // starting again, so two cycles never overlap.
        handler.removeCallbacksAndMessages(null);
        startVortex();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle so that no restart runs while the view is detached.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
