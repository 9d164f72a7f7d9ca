/*
 * Draws a translucent white fill whose wavy top edge sits at a height set by setProgress, given as
 * the fraction of the view height filled from the bottom. Nothing is drawn until setProgress is
 * first called; onSizeChanged recomputes the horizontal control points and reapplies the last
 * progress so the level follows the new height.
 */
package com.daldedex.cleaner.biz_powersave.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaterLevelView extends View {

    public Paint fillPaint, strokePaint;

    public Path wavePath;

    public float startX;

    public float endX;

    public float controlX;

    public float controlY;

    public float controlY2;

    public float waterY;

    public int viewWidth;

    public int viewHeight;

    /**
     * False until setProgress runs, so onDraw draws nothing and onSizeChanged skips the reapply.
     */
    public boolean hasProgress;

    private float lastProgress;

    public WaterLevelView(Context context) {
        this(context, null);
    }

    public WaterLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        fillPaint = new Paint();
        wavePath = new Path();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);
        // Alpha 51 out of 255 makes the fill about 20 percent opaque.
        fillPaint.setAlpha(51);
        strokePaint = new Paint();
        strokePaint.setColor(Color.GREEN);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasProgress) {
            wavePath.reset();
            // The top edge is two quadratic curves, from the left edge at waterY to mid-width at
            // waterY - 10 and then to the right edge at waterY - 20, before the path closes along
            // the bottom.
            wavePath.moveTo(startX, waterY);
            wavePath.quadTo(controlX, controlY, endX, controlY2);
            wavePath.quadTo(viewWidth * 0.75f, waterY, viewWidth, waterY - 20);
            wavePath.lineTo(viewWidth, viewHeight);
            wavePath.lineTo(0, viewHeight);
            wavePath.close();
            canvas.drawPath(wavePath, fillPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        // Integer division happens before the float store: a width of 1001 gives controlX 250 and
        // endX 500.
        controlX = viewWidth / 4;
        startX = 0;
        endX = viewWidth / 2;
        if (hasProgress) {
            // Reapplied because waterY depends on the height just measured.
            setProgress(lastProgress);
        }
    }

    public void setProgress(float progress) {
        hasProgress = true;
        lastProgress = progress;
        // Height 400 and progress 0.25 give waterY 300, controlY 280 and controlY2 290; 0 puts the
        // water at the bottom, 1 at the top, and values outside that range are used as given.
        waterY = viewHeight - ((viewHeight) * progress);
        controlY = waterY - 20;
        controlY2 = waterY - 10;
        // postInvalidate lets progress be set from any thread.
        postInvalidate();
    }

}
