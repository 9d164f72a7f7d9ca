/*
 * Models one falling bitmap flake that moves each frame by a sideways swing plus a downward fall,
 * then reports once when it has left the screen. Builder holds the shared bitmap and flags, and
 * each constructor turns them into per-flake speed, scale and swing through resetSpeed,
 * reloadBitmap and resetSwing, in that order. The draw method advances the flake and then paints
 * it, so callers only need to call draw each frame.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.daldedex.cleaner.biz_cooldown.view.CoolDownSnowView;

import java.util.Random;

public class SnowFlake {

    public Bitmap bitmap;
    public int baseSpeed;
    public float fallSpeed;
    public float flakeWidth;
    public float flakeHeight;
    public float swingAngle;
    public int swingAmplitude;
    public Builder builder;
    public boolean randomSpeed;
    public boolean randomScale;
    public boolean randomDrift;
    public boolean randomSwing;

    public int screenHeight;
    public int screenWidth;
    public float x;
    public float y;
    public int startX;
    public int startY;
    public Random random;
    public Paint paint;
    public boolean finished = false;

    /**
     * The offset is 10 times the sine of the angle, so an angle of 1.0 shifts x by about 8.4 px
     * each frame. With drift on, the angle wanders by at most 0.0025 either way each frame.
     */
    public final void updateSwing() {
        double swingOffset = 10 * Math.sin(swingAngle);
        x += swingOffset;

        if (randomDrift) {
            swingAngle += (float) (random.nextBoolean() ? -1 : 1) * Math.random() * 0.0025;
        }
    }

    /**
     * Each call replaces the paint; until it is called, draw paints with a null paint.
     */
    public void setAlpha(int alpha) {
        paint = new Paint();
        paint.setAlpha(alpha);
    }

    public final void reloadBitmap() {
        if (randomScale) {
            // nextInt(10) gives a scale from 0.1 to 1.0, so an 80 px wide bitmap at 0.3 becomes 24
            // px.
            float scale = (random.nextInt(10) + 1) * 0.1f;
            float newWidth = scale * Builder.getBitmap(builder).getWidth();
            float newHeight = scale * Builder.getBitmap(builder).getHeight();
            bitmap = scaleBitmap(Builder.getBitmap(builder), (int) newWidth, (int) newHeight);
        } else {
            bitmap = Builder.getBitmap(builder);
        }
        flakeWidth = bitmap.getWidth();
        flakeHeight = bitmap.getHeight();
    }

    public final void fall() {
        y += fallSpeed;
    }

    public final void resetSpeed() {
        if (randomSpeed) {
            // nextInt(3) gives a factor of 1.1, 1.2 or 1.3, so a base speed of 10 falls 11 to 13
            // px per frame.
            float scale = (float) ((random.nextInt(3) + 1) * 0.1 + 1);
            fallSpeed = baseSpeed * scale;

        } else {
            fallSpeed = baseSpeed;
        }
    }

    public final void resetSwing() {
        if (randomSwing) {
            // The amplitude divided by 50 is the angle: 50 gives 1.0 rad fixed, or a random value
            // between -1.0 and 1.0 when swing is random.
            swingAngle = (float) ((random.nextBoolean() ? -1 : 1) * Math.random() * swingAmplitude / 50);
        } else {
            swingAngle = swingAmplitude / 50.0f;
        }

        // The angle is clamped to plus or minus pi/2, so an amplitude of 100, which gives 2.0, is
        // held at about 1.571.
        if (swingAngle > (Math.PI / 2)) {
            swingAngle = (float) (Math.PI / 2);
        } else if (swingAngle < (-Math.PI / 2)) {
            swingAngle = (float) (-Math.PI / 2);
        }
    }

    public SnowFlake(Builder builder, int screenWidth, int screenHeight) {
        // Any dimension below 1 would make nextInt throw, so both fall back to 600 by 1000.
        if (screenWidth < 1 || screenHeight < 1) {
            screenWidth = 600;
            screenHeight = 1000;
        }
        random = new Random();

        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        startX = random.nextInt(screenWidth);
        // startY lies in the range from -screenHeight up to 0, so the flake begins above the
        // visible top.
        startY = random.nextInt(screenHeight) - screenHeight;
        x = startX;
        y = startY;

        this.builder = builder;

        // 字段有 randomSpeed  randomScale  randomSwing  randomDrift;
        randomSpeed = Builder.isRandomSpeed(builder);
        randomScale = Builder.isRandomScale(builder);
        randomSwing = Builder.isRandomSwing(builder);
        randomDrift = Builder.isRandomDrift(builder);
        // 字段有  baseSpeed, size
        baseSpeed = Builder.getSize(builder);
        swingAmplitude = builder.spawnDelay;
        resetSpeed();
        // reloadBitmap must run before draw, since it sets the bitmap that draw and update
        // measure.
        reloadBitmap();
        resetSwing();
    }

    public void draw(Canvas canvas) {
        update();
        if (paint != null) {
            canvas.drawBitmap(bitmap, x, y, paint);
        } else {
            canvas.drawBitmap(bitmap, x, y, null);
        }
    }

    public final void update() {
        updateSwing();
        fall();

        // Reported only once, when the flake has left the screen
        if (y > screenHeight || x < -bitmap.getWidth() || x > screenWidth + bitmap.getWidth()) {
            if (!finished) {
                finished = true;
                CoolDownSnowView.onSnowFinished();
            }
        }

    }

    public static Bitmap toBitmap(Drawable drawable) {
        // Opaque drawables use the smaller RGB_565 format, and any other opacity keeps alpha with
        // ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(c);
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The matrix scales the whole source, and passing true filters the result so it looks
        // smoother when shrunk.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }


    /**
     * Collects the bitmap, base speed, swing amount and randomness flags that every flake built
     * from it copies.
     */
    public static final class Builder {
        public Bitmap bitmap;
        public int size;
        /**
         * Holds the swing amplitude that flakes copy into swingAmplitude.
         */
        public int spawnDelay;

        public boolean randomSpeed;
        public boolean randomScale;
        public boolean randomSwing;
        public boolean randomDrift;

        public static boolean isRandomSpeed(Builder builder) {
            return builder.randomSpeed;
        }

        public static boolean isRandomScale(Builder builder) {
            return builder.randomScale;
        }

        public static boolean isRandomDrift(Builder builder) {
            return builder.randomDrift;
        }

        public static boolean isRandomSwing(Builder builder) {
            return builder.randomSwing;
        }

        public static int getSize(Builder builder) {
            return builder.size;
        }

        public static Bitmap getBitmap(Builder builder) {
            return builder.bitmap;
        }

        public Builder(Drawable drawable) {
            this.size = 10;
            bitmap = toBitmap(drawable);
            spawnDelay = 0;

            randomSpeed = false;
            randomScale = false;
            randomSwing = false;
            randomDrift = false;
        }

        public Builder setBitmapScale(int width, int height, boolean randomScale) {
            // Scales the builder's own bitmap in place, so calling it again scales the already
            // scaled image.
            bitmap = scaleBitmap(bitmap, width, height);
            this.randomScale = randomScale;
            return this;
        }

        public Builder setSize(int baseSpeed, boolean randomSpeed) {
            size = baseSpeed;
            this.randomSpeed = randomSpeed;
            return this;
        }

        public Builder setMotion(int swing, boolean randomSwing, boolean randomDrift) {
            spawnDelay = swing;
            this.randomSwing = randomSwing;
            this.randomDrift = randomDrift;
            return this;
        }

        public SnowFlake build() {
            return new SnowFlake(this);
        }

    }

    /**
     * Copies the same builder settings as the sized constructor but leaves screen size and
     * position at their defaults.
     */
    public SnowFlake(Builder builder) {
        this.builder = builder;

        baseSpeed = Builder.getSize(builder);
        bitmap = Builder.getBitmap(builder);
        randomSpeed = Builder.isRandomSpeed(builder);
        randomScale = Builder.isRandomScale(builder);
        randomSwing = Builder.isRandomSwing(builder);
        randomDrift = Builder.isRandomDrift(builder);
        random = new Random();
        swingAmplitude = builder.spawnDelay;
        resetSpeed();
        reloadBitmap();
        resetSwing();
    }
}
