/*
 * Draws a list of SnowFlake objects on a canvas and keeps redrawing by posting frameRunnable on a
 * main-looper Handler after every onDraw, frameDelay milliseconds later. The Handler is created
 * only in onMeasure, so no frames are scheduled before the view is measured. addSnows builds
 * flakes from the measured size and invalidates to start drawing. Completion is counted through
 * the static onSnowFinished: once the count matches the list size, drawing stops and
 * animEndCallback fires. The flake list, counters, flags and callback are static, so every
 * instance shares them.
 */
package com.daldedex.cleaner.biz_cooldown.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.cleaner.SnowEndRunnable;
import app.cleaner.SnowFrameRunnable;
import app.cleaner.SnowFlake;
public class CoolDownSnowView extends View {

    public Context context;
    public AttributeSet attributeSet;


    public int measuredWidth;
    public int measuredHeight;

    /**
     * Milliseconds between finishing a draw and running frameRunnable; static, so changing it
     * affects every instance.
     */
    public static long frameDelay = 5;

    //动画结束时通知外部的回调
    public static AnimEndCallback animEndCallback;

    //这个是用来控制,是否能设置雪播放的一个标志状态
    public static boolean createSnowStatus = true;


    /**
     * Counts onSnowFinished calls since the last resetSnow; only compared against the current list
     * size.
     */
    public static int finishedCount = 0;
    public static boolean allFinished = false;
    /**
     * With 3 flakes, the third call sets allFinished and fires the callback; a fourth call makes
     * the count 4, which no longer equals the size, so nothing fires again.
     */
    public static void onSnowFinished() {
        finishedCount++;
        if (finishedCount == snowflakes.size()) {
            // 所有的雪花都已经运行完毕
            allFinished = true;
            //动画执行结束回调
            if (animEndCallback != null) {
                animEndCallback.onAnimEnd();
            }
        }
    }

    //每一帧的刷新回调
    public Runnable frameRunnable = new SnowFrameRunnable(CoolDownSnowView.this);

    /**
     * Stays null until the first onMeasure; while it is null, onDraw schedules no frame and
     * setAnimEndTimeOfScoend does nothing.
     */
    public Handler handler = null;

    //定义一个雪花列表
    public static List<SnowFlake> snowflakes;

    //关闭创建雪花的机制
    public static void disableSnowCreation(CoolDownSnowView snowView) {
        snowView.stopCreatingSnow();
    }

    public final void stopCreatingSnow() {
        createSnowStatus = false;
    }


    public static boolean getCreateSnowStatus(){
        return createSnowStatus;
    }


    /**
     * Drops every pending runnable and the handler itself, which ends the onDraw posting loop
     * until the next onMeasure creates a new handler; the flake list is left as it is.
     */
    public void resetSnow() {
        finishedCount = 0;
        allFinished  = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public CoolDownSnowView(Context context) {
        super(context);
        this.context = context;
        // Each constructor replaces the static list, so flakes added through an earlier instance
        // are no longer drawn.
        initSnowList();
    }

    public CoolDownSnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attributeSet = attrs;
        initSnowList();
    }


    public final void initSnowList() {
        snowflakes = new ArrayList<>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (snowflakes!=null&&snowflakes.size()>0) {
            for (int i = 0; i < snowflakes.size(); i++) {
                //所有的雪花如果已经全部结束了，就不要再绘制了
                if (!allFinished){
                    snowflakes.get(i).draw(canvas);
                }
            }
        }

        // Posting after each draw is what keeps the frame loop going for as long as the handler
        // exists.
        if (handler != null) {
            handler.postDelayed(frameRunnable, frameDelay);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Default pixel size, used whole for UNSPECIFIED and as an upper bound for AT_MOST.
        int desiredWidth = 600;//期望的默认值
        int desiredHeight = 1000;

        int calHeight = measureDimension(desiredHeight, heightMeasureSpec);
        int calWidth = measureDimension(desiredWidth, widthMeasureSpec);

        setMeasuredDimension(calWidth, calHeight);//真实的测量结果

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        //测量完成的宽和高
        measuredWidth = calWidth;
        measuredHeight = calHeight;
    }

    /**
     * With AT_MOST and a spec size of 800, a desired 1000 gives 800; with UNSPECIFIED it gives
     * 1000; with EXACTLY it gives the spec size whatever is desired.
     */
    public final int measureDimension(int desiredSize, int measureSpec) {
        int result = 0;
        int specSize = MeasureSpec.getSize(measureSpec);
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            //精准尺寸
            result = specSize;// match_parent
        } else if (mode == MeasureSpec.AT_MOST) {
            //不精准尺寸 wrap_content
            result = Math.min(desiredSize, specSize);
        } else {
            result = desiredSize;//未指定尺寸,使用期望值
        }
        return result;
    }

    /**
     * 设置动画结束时间，设置完成之后立即进行倒计时
     *
     * @param second 单位:秒
     */
    public void setAnimEndTimeOfScoend(int second) {
        //倒计时结束后再回调接口
        if (handler != null) {
            // Clearing the queue also removes any pending frameRunnable, so only the end runnable
            // stays scheduled.
            handler.removeCallbacksAndMessages(null);
            // Multiplying by 1000L does the math in long, so large second values do not overflow
            // int.
            handler.postDelayed(new SnowEndRunnable(CoolDownSnowView.this), second * 1000L);
        }
    }


    /**
     * 添加自定义的动画结束回调
     */
    public void setSnowViewAnimEndCallback(CoolDownSnowView.AnimEndCallback callback) {
        animEndCallback = callback;
    }

    public void addSnows(SnowFlake bitmap, int snowCount) {

        // Re-enables the flag that stopCreatingSnow and disableSnowCreation turn off.
        createSnowStatus = true;

        for (int i = 0; i < snowCount; i++) {
            // Each copy takes the given flake's builder and the current measured size, which is 0
            // by 0 before the first onMeasure.
            SnowFlake snowflake = new SnowFlake(bitmap.builder, measuredWidth, measuredHeight);
            //设置随机的透明度 0-254
            snowflake.setAlpha(new Random().nextInt(255));
            snowflakes.add(snowflake);
        }
        // invalidate leads to onDraw, which starts the frame posting once a handler exists.
        invalidate();
    }


    public interface AnimEndCallback {
        void onAnimEnd();
    }

}
