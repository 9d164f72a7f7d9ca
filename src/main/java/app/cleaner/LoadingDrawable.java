/*
 * Draws a loading button: two bitmaps swap about every 300 ms inside a centered square, over a
 * faint blue circle that grows with a repeating one-second animator. The constructor starts the
 * animator at once, and onBoundsChange must run before drawing, since it sets the center, the
 * square and the shaders that draw uses. Nothing is drawn once stopAnimator has cleared the
 * animator.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

public class LoadingDrawable extends AnimatedDrawable {
    public static final int ringColor = Color.rgb(0, 154, 255);
    public static int radius;
    public final Bitmap bitmapFirst;
    public final Bitmap bitmapSecond;
    public final Paint bitmapPaint;
    public final Paint ringPaint;
    public Rect bounds;
    public int centerX;
    public int centerY;
    public boolean showFirst;
    public long lastToggleTime;
    public BitmapShader shaderFirst;
    public BitmapShader shaderSecond;

    public LoadingDrawable(Context context) {
        Resources res = context.getResources();
        bitmapFirst = BitmapFactory.decodeResource(res, R.drawable.gifbutton_blue1);
        bitmapSecond = BitmapFactory.decodeResource(res, R.drawable.gifbutton_blue2);
        // 40 dp in pixels, kept in a static field shared by all instances.
        radius = Dp.toPx(40.0f, res);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        ringPaint.setColor(ringColor);
        animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(-1);
        animator.addUpdateListener(this);
        animator.start();
    }

    public void draw(Canvas canvas) {
        //圆环 幅度大小 0.0 ~ 1.0
        if (animator != null && animator.isRunning()) {
            float ranimpos = (Float) animator.getAnimatedValue();
            // Alpha drops from 26 at the start of each cycle to 13 at the end; at 0.5 it is (int)
            // 19.5 = 19.
            ringPaint.setAlpha((int) (26 - ranimpos * 13));
            float ringRadius = ranimpos * LoadingDrawable.radius;
            // Radius is half the height plus up to radius more; height 100 px, value 0.5 and
            // radius 120 px give 50 + 60 = 110 px.
            canvas.drawCircle(centerX, centerY, centerY + ringRadius, ringPaint);
            ringPaint.setAlpha(255);

            long currentTime = System.currentTimeMillis();

            // Checked only when a frame is drawn, and frames come from the animator's
            // invalidateSelf, so the 300 ms swap is approximate.
            if ((currentTime - lastToggleTime) > 300) {
                showFirst = !showFirst;
                lastToggleTime = System.currentTimeMillis();
            }

            if (showFirst) {
                bitmapPaint.setShader(shaderFirst);
            } else {
                bitmapPaint.setShader(shaderSecond);
            }

            canvas.drawRect(bounds, bitmapPaint);
        }
    }

    public void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds = bounds;
        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top;
        centerY = height >> 1;
        centerX = width >> 1;
        // Bounds become the largest centered square: 200×100 gives size 100, left 50, top 0, the
        // square (50, 0, 150, 100) and center (100, 50).
        int size = Math.min(width, height);
        int left = (width - size) >> 1;
        int top = (height - size) >> 1;
        this.bounds = new Rect(left, top, left + size, top + size);
        Matrix shaderMatrix = new Matrix();
        // Moves the scaled bitmaps to the square's corner so they line up with the drawn
        // rectangle.
        shaderMatrix.postTranslate(left, top);
        shaderFirst = new BitmapShader(Bitmap.createScaledBitmap(bitmapFirst, size, size, true)
                , Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shaderSecond = new BitmapShader(Bitmap.createScaledBitmap(bitmapSecond, size, size, true)
                , Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shaderFirst.setLocalMatrix(shaderMatrix);
        shaderSecond.setLocalMatrix(shaderMatrix);
    }
}
