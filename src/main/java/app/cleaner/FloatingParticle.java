/*
 * Models one sprite falling through a container; each draw first moves it, then paints its bitmap
 * at (x, y). Per frame y grows by speed and x by ten times the sine of angle, optionally nudged by
 * a random wobble. Once its top passes the bottom edge, or it is more than a bitmap width past
 * either side, reset moves it back above the top with a fresh speed and angle. Builder holds the
 * image and the random switches; the three-argument constructor turns them into a placed particle.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.Random;

public class FloatingParticle {
    public Builder config;
    public int startX, startY, containerWidth, containerHeight, baseSpeed, rotationSpeed;
    public float speed, width, height, x, y, angle;
    public boolean randomSpeed, randomScale, randomRotation, randomWobble;
    public Bitmap bitmap;
    public Random random;

    /**
     * Takes the builder's settings as they are, without a start position.
     */
    public FloatingParticle(Builder builder) {
        this.config = builder;
        this.baseSpeed = builder.speed;
        this.bitmap = builder.bitmap;

        this.randomSpeed = builder.randomSpeed;
        this.randomScale = builder.randomScale;
        this.randomRotation = builder.randomRotation;
        this.randomWobble = builder.randomWobble;
    }

    public void draw(Canvas canvas) {
        update();
        canvas.drawBitmap(this.bitmap, x, y, null);
    }

    public final void update() {
        updateX();
        updateY();
        if (y > containerHeight
                || x < -bitmap.getWidth() || x > containerWidth + bitmap.getWidth()) {
            reset();
        }
    }

    public final void updateX() {
        // An angle of 0 gives no sideways motion; at the pi/2 clamp the step is 10 px per frame,
        // and negative angles move left.
        x = (float) (x + Math.sin(angle) * 10.0);
        if (this.randomWobble) {
            // drifts the angle slightly in a random direction
            angle = (float) (angle + (float) (random.nextBoolean() ? -1 : 1) * Math.random() * 0.0025);
        }
    }

    public final void updateY() {
        y += this.speed;
    }

    /**
     * Build Bitmap
     */
    public final void addBitmap() {
        if (this.randomScale) {
            // nextInt(10) gives 0 to 9, so the factor runs from 0.1 to 1.0; a draw of 4 gives 0.5
            // and turns a 200x100 image into 100x50. Scaling always starts from the builder's
            // image, so repeated calls do not shrink it further.
            float scaleFactor = (random.nextInt(10) + 1) * .1f;

            this.bitmap = scaleBitmap(this.config.bitmap, (int) (config.bitmap.getWidth() * scaleFactor), (int) (scaleFactor * config.bitmap.getHeight()));
        } else {
            this.bitmap = this.config.bitmap;
        }
        // Cached for reset, which puts the particle one height above the top edge.
        this.width = this.bitmap.getWidth();
        this.height = this.bitmap.getHeight();
    }

    /**
     * Places the particle at a random start inside the width and up to one height above the container.
     */
    public FloatingParticle(Builder builder, int containerWidth, int containerHeight) {
        // Created first because assignSpeed, addBitmap and assignAngularSpeed all draw from it.
        this.random = new Random();
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        // nextInt needs a positive bound, so both container sizes must be above zero. With height
        // 1000, startY falls between -1000 and -1, so particles enter from above at staggered
        // times.
        this.startX = random.nextInt(containerWidth);
        this.startY = random.nextInt(containerHeight) - containerHeight;
        this.x = this.startX;
        this.y = this.startY;

        this.config = builder;

        this.randomSpeed = builder.randomSpeed;
        this.randomScale = builder.randomScale;
        this.randomRotation = builder.randomRotation;
        this.randomWobble = builder.randomWobble;

        this.baseSpeed = builder.speed;

        assignSpeed();
        addBitmap();
        assignAngularSpeed();
    }

    public final void assignSpeed() {
        if (this.randomSpeed) {
            // nextInt(3) gives 0 to 2, so speed is 1.1, 1.2 or 1.3 times baseSpeed; base 10 with a
            // draw of 2 gives 13.
            this.speed = (float) ((random.nextInt(3) + 1) * 0.1 + 1.0) * this.baseSpeed;
        } else {
            this.speed = this.baseSpeed;
        }
    }

    public final void assignAngularSpeed() {
        // The random branch picks any angle between minus and plus rotationSpeed/50; the fixed
        // branch uses rotationSpeed/50 itself. A rotationSpeed of 100 gives 2.0, which the clamp
        // below cuts to about 1.571.
        if (this.randomRotation) {
            this.angle = (float) ((random.nextBoolean() ? -1 : 1) * Math.random() * rotationSpeed / 50.0);
        } else {
            this.angle = rotationSpeed / 50f;
        }

        if (this.angle > Math.PI / 2) {
            this.angle = (float) Math.PI / 2;
        } else if (this.angle < -1 * (Math.PI / 2)) {
            this.angle = -1 * ((float) Math.PI / 2);
        }
    }

    public final void reset() {
        // Only y, speed and angle are renewed; x and the scaled bitmap carry over.
        this.y = -this.height;
        assignSpeed();
        assignAngularSpeed();
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale((float) wantedWidth / width, (float) wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int alpha = drawable.getOpacity();
        // An opaque drawable gets RGB_565, with no alpha and half the memory per pixel; otherwise
        // ARGB_8888 keeps alpha. createBitmap rejects sizes of zero or less, so the drawable needs
        // a positive intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, alpha != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Defaults are speed 10, rotation 0 and every random switch off.
     */
    public static final class Builder {
        public Bitmap bitmap;
        public int speed = 10;
        public int rotationSpeed = 0;
        public boolean randomSpeed;
        public boolean randomScale;
        public boolean randomRotation;
        public boolean randomWobble;

        /**
         * @param drawable image drawn for each particle
         */
        public Builder(Drawable drawable) {
            this.bitmap = drawableToBitmap(drawable);
            this.randomSpeed = false;
            this.randomScale = false;
            this.randomRotation = false;
            this.randomWobble = false;
        }

        /**
         * @param speed       - speed for this object
         * @param randomSpeed - whether to assign speed randomly
         */
        public Builder setSpeed(int speed, boolean randomSpeed) {
            this.speed = speed;
            this.randomSpeed = randomSpeed;
            return this;
        }

        public Builder setRotation(int rotateSpeed, boolean rotationRandom, boolean wobbleRandom) {
            this.rotationSpeed = rotateSpeed;
            this.randomRotation = rotationRandom;
            this.randomWobble = wobbleRandom;
            return this;
        }

        /**
         * @param scale - whether to assign scale randomly
         */
        public Builder setScale(int width, int height, boolean scale) {
            // Resizes the stored image to exactly this size; random scaling in addBitmap is later
            // applied on top of the result.
            this.bitmap = scaleBitmap(bitmap, width, height);
            this.randomScale = scale;
            return this;
        }

        public FloatingParticle build() {
            // The one-argument constructor copies the settings but sets no container size,
            // position or Random.
            return new FloatingParticle(this);
        }
    }
}
