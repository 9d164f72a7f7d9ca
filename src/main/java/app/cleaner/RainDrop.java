/*
 * One particle for RainView: reset picks a random size and position inside the given bounds, and
 * draw paints a circle in the color given at construction.
 */
package app.cleaner;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class RainDrop {

    public int range = 20;

    public int screenWidth;
    public int screenHeight;
    public Paint paint;
    public Random random;
    public float x, y, right, bottom, radius, length;

    public RainDrop(int width, int height, int range, int dotColor) {
        // Zero sizes become 1 because Random.nextInt needs a positive bound.
        this.screenWidth = width == 0 ? 1 : width;
        this.screenHeight = height == 0 ? 1 : height;
        this.range = range;

        this.paint = new Paint();
        this.paint.setColor(dotColor);

        reset();
    }

    /**
     * Being final, no subclass override runs from the constructor.
     */
    public final void reset() {
        try {
            random = new Random();
            // With range 100, radius is 1 to 50 and length 10 to 109. A range below 2 makes range
            // / 2 zero, nextInt throws, and the catch leaves the later fields unset.
            radius = random.nextInt(range / 2) + 1;
            length = random.nextInt(range) + 10;

            x = random.nextInt(screenWidth);
            y = random.nextInt(screenHeight);

            right = x + radius;
            bottom = y + length;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void draw(Canvas canvas) {
        // Drawn as a fixed-size circle at the drop's position
        canvas.drawCircle(x, y, 30, paint);
    }
}
