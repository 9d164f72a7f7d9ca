/*
 * Glide bitmap transformation that crops the source to the output's aspect ratio around its center
 * and paints it with rounded corners, optionally squaring single corners. transform picks the crop
 * size, scales the radius, draws through a BitmapShader into a pooled bitmap, then covers chosen
 * corners with square patches. updateDiskCacheKey folds the radius and the four flags into the
 * cache key.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornerTransform implements Transformation<Bitmap> {

    /**
     * Glide's bitmap pool, used both for the output bitmap and for the returned resource.
     */
    public BitmapPool pool;
    public float radius;
    public boolean roundTopLeft;
    public boolean roundTopRight;
    public boolean roundBottomLeft;
    public boolean roundBottomRight;

    public RoundedCornerTransform(Context context, float radius) {
        this.pool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * A true flag makes that corner square, since transform paints a radius-sized square over it;
     * all false leaves four rounded corners.
     */
    public void setSquareCorners(boolean roundTopLeft, boolean roundTopRight, boolean roundBottomLeft, boolean roundBottomRight) {
        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        // Largest region of the source with the output's aspect ratio, e.g. source 400x300 with
        // output 200x100 gives 400x200, and source 400x100 with the same output gives 200x100.
        int targetWidth = 0, targetHeight = 0;
        if (outWidth > outHeight) {
            float ratio = (float) outWidth / (float) outHeight;
            targetWidth = source.getWidth();
            targetHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            if (targetHeight > source.getHeight()) {
                targetHeight = source.getHeight();
                targetWidth = (int) (source.getHeight() * ratio);
            }
        } else if (outWidth < outHeight) {
            // Mirror of the case above with width and height swapped.
            float ratio = (float) outHeight / (float) outWidth;
            targetHeight = source.getHeight();
            targetWidth = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            if (targetWidth > source.getWidth()) {
                targetWidth = source.getWidth();
                targetHeight = (int) (source.getWidth() * ratio);
            }
        } else {
            // A square output uses the source's shorter side for both sides.
            targetHeight = targetWidth = Math.min(source.getWidth(), source.getHeight());
        }

        // Scales the radius from output pixels to source pixels, for this call only.
        float radius = this.radius * ((float) targetHeight / outHeight);

        //创建目标Bitmap
        Bitmap output = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        // A fresh bitmap of the crop size is made when the pool returns none; the output has the
        // crop size in source pixels, not outWidth by outHeight.
        if (output == null) {
            output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        }

        //使用目标Bitmap，创建Canvas
        Canvas canvas = new Canvas(output);

        //使用源Bitmap，创建BitmapShader
        Paint paint = new Paint();
        // CLAMP repeats edge pixels wherever drawing reaches past the source.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        //Shader位移设置，保证图片裁剪居中显示
        int x = (source.getWidth() - targetWidth) / 2;
        int y = (source.getHeight() - targetHeight) / 2;
        // Shifts the shader so the crop's top-left sits at the canvas origin, e.g. 400x300 cropped
        // to 400x200 gives y 50, and the middle 200 rows show.
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }

        //绘制圆角矩形
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // Radius example: 8 output pixels with crop height 200 and output height 100 gives 16
        // source pixels.
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);

        //判断是否圆角的位置，然后绘制四个方角来替代圆角
        if (roundTopLeft)
            canvas.drawRect(0, 0, radius, radius, paint);
        // Each patch uses the same shader paint, so it fills the corner with image pixels rather
        // than a flat color.
        if (roundTopRight)
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        if (roundBottomLeft)
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        if (roundBottomRight)
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);

        //返回目标Bitmap对应的Resource
        return BitmapResource.obtain(output, pool);
    }

    /**
     * The disk cache key names this transform with its radius and corner flags.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // E.g. radius 16.0 with all flags false feeds the bytes of
        // RoundedCornerTransform16.0falsefalsefalsefalse.
        messageDigest.update(("RoundedCornerTransform" + radius + roundTopLeft + roundTopRight
                + roundBottomLeft + roundBottomRight).getBytes(Key.CHARSET));
    }
}
