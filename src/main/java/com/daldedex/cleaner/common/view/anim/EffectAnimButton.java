package com.daldedex.cleaner.common.view.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button with a light band that sweeps across it over and over to draw the eye. The sweep
 * starts with onDelayedTick (its owner calls it a moment after showing the button) and ends with
 * stopEffect or when the button leaves the window.
 */
public class EffectAnimButton extends AppCompatTextView {
    public static final long SWEEP_DURATION = 1200L;
    public static final long SWEEP_PAUSE = 800L;

    public final Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix shineMatrix = new Matrix();
    public LinearGradient shine;
    public ValueAnimator sweepAnimator;
    /** Position of the band: 0 = just left of the button, 1 = just past its right edge. */
    public float sweepProgress = -1f;

    public EffectAnimButton(Context context) {
        super(context);
    }

    public EffectAnimButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectAnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts the sweep; a sweep already running goes on as it is. */
    public void onDelayedTick() {
        if (sweepAnimator != null && sweepAnimator.isRunning()) {
            return;
        }
        sweepAnimator = ValueAnimator.ofFloat(0f, 1f);
        sweepAnimator.setDuration(SWEEP_DURATION);
        // The start delay applies only before the first sweep; with infinite repeat, later sweeps
        // follow each other with no pause.
        sweepAnimator.setStartDelay(SWEEP_PAUSE);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sweepAnimator.addUpdateListener(animation -> {
            sweepProgress = (Float) animation.getAnimatedValue();
            invalidate();
        });
        sweepAnimator.start();
    }

    public void stopEffect() {
        if (sweepAnimator != null) {
            // The listener is removed first, so no late update can write sweepProgress back after
            // it is reset below.
            sweepAnimator.removeAllUpdateListeners();
            sweepAnimator.cancel();
            sweepAnimator = null;
        }
        sweepProgress = -1f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A band a third of the width wide, brightest in its middle.
        float band = w / 3f;
        // The gradient spans 0 to band in its own coordinates; onDraw moves it with the local
        // matrix. For example, w = 300 gives a band 100 wide.
        shine = new LinearGradient(0, 0, band, 0,
                new int[]{Color.TRANSPARENT, Color.argb(0x80, 0xFF, 0xFF, 0xFF), Color.TRANSPARENT},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        shinePaint.setShader(shine);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while idle or before the view has a size.
        if (sweepProgress < 0f || shine == null || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        // left runs from -band, with the band fully left of the button, to getWidth(), with it
        // fully past the right edge. For w = 300: progress 0 gives -100, 0.5 gives 100, and 1
        // gives 300.
        float left = -band + sweepProgress * (getWidth() + band);
        shineMatrix.setTranslate(left, 0);
        // The shader moves with the rect, so the bright middle stays centred in the drawn band.
        shine.setLocalMatrix(shineMatrix);
        canvas.drawRect(left, 0, left + band, getHeight(), shinePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The infinite animator is stopped on detach, so it does not keep invalidating a view that
        // is gone.
        stopEffect();
        super.onDetachedFromWindow();
    }
}
