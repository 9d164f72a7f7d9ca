/*
 * Animated view that fills itself with RainDrop particles. setup builds count drops with size as
 * each drop's range and a color from a fixed palette, and drawContent paints them all. Count and
 * size come from XML attributes or the clamping setters, and clearDots empties the list and clears
 * the view animation.
 */
package app.cleaner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class RainView extends AnimatedDrawView {

    /**
     * This is null until setup runs; drawContent and clearDots skip it while it is null.
     */
    public List<RainDrop> dots;
    public int color; // stored only; drop colors come from the palette
    public int count;
    public int size;

    /**
     * Holds 28 colors, resolved through StringResolver when the view is built; setup picks each
     * drop's color from this array.
     */
    public int[] palette = {
        StringResolver.getColor(R.color.color_FFADAD),
        StringResolver.getColor(R.color.color_FFD6A5),
        StringResolver.getColor(R.color.color_FDFFB6),
        StringResolver.getColor(R.color.color_CAFFBF),
        StringResolver.getColor(R.color.color_9BF6FF),
        StringResolver.getColor(R.color.color_A0C4FF),
        StringResolver.getColor(R.color.color_BDB2FF),
        StringResolver.getColor(R.color.color_FFC6FF),
        StringResolver.getColor(R.color.color_FFFFFC),
        StringResolver.getColor(R.color.color_EAE4E9),
        StringResolver.getColor(R.color.color_FFF1E6),
        StringResolver.getColor(R.color.color_FDE2E4),
        StringResolver.getColor(R.color.color_FAD2E1),
        StringResolver.getColor(R.color.color_E2ECE9),
        StringResolver.getColor(R.color.color_BEE1E6),
        StringResolver.getColor(R.color.color_F0EFEB),
        StringResolver.getColor(R.color.color_DFE7FD),
        StringResolver.getColor(R.color.color_CDDAFD),
        StringResolver.getColor(R.color.color_EF476F),
        StringResolver.getColor(R.color.color_FFD166),
        StringResolver.getColor(R.color.color_06D6A0),
        StringResolver.getColor(R.color.color_118AB2),
        StringResolver.getColor(R.color.color_073B4C),
        StringResolver.getColor(R.color.color_FFBE0B),
        StringResolver.getColor(R.color.color_FB5607),
        StringResolver.getColor(R.color.color_FF006E),
        StringResolver.getColor(R.color.color_8338EC),
        StringResolver.getColor(R.color.color_3A86FF)
    };
    public int colorIndex = 0;

    public RainView(Context context) {
        this(context, null);
    }

    public RainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // This runs after the three-argument constructor, which sets neither count nor size. A
        // view built only through that constructor keeps both at 0, and setup adds no drops.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RandomDotView);
        final int N = a.getIndexCount();
        count = 50;
        size = 100;
        // Attribute indexes 0, 1 and 2 go to color, count and size, and any other index is
        // ignored. Values read here skip the setters' minimum of 3.
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                color = a.getInt(R.styleable.RandomDotView_rainColor, -1);
            } else if (attr == 1) {
                count = a.getInt(R.styleable.RandomDotView_rainNum, 50);
            } else if (attr == 2) {
                size = a.getInt(R.styleable.RandomDotView_rainSize, 100);
            }
        }
        a.recycle();
    }

    public RainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setup() {
        dots = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Choose a random color from the palette for each particle
            int index = MathUtils.randomInRange(palette.length - 1, 0);
            int dotColor = palette[index];

            // Width and height are read at this point; if setup runs before layout they are 0,
            // which RainDrop turns into 1.
            dots.add(new RainDrop(getWidth(), getHeight(), size, dotColor));
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Any exception while drawing is printed, and the rest of that frame's drops are skipped.
        try {
            if (dots != null) {
                for (RainDrop dot : dots) {
                    dot.draw(canvas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearDots() {
        try {
            if (dots != null) {
                dots.clear();
            }
            // clearAnimation acts on the view's own animation and runs even when dots is null.
            clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the number of particles to draw (at least 3).
     */
    public void setCount(int newCount) {
        // Only setup reads count, so existing drops stay until it runs again; e.g. setCount(1)
        // stores 3.
        count = newCount >= 3 ? newCount : 3;
    }

    @Deprecated
    public void setRainNum(int newCount) {
        count = newCount >= 3 ? newCount : 3;
    }

    /**
     * Sets the base size of a raindrop (at least 3).
     */
    public void setSize(int newSize) {
        // setup passes this to each drop as its range; e.g. 2 becomes 3, which keeps range / 2 at
        // 1 for RainDrop.
        size = newSize >= 3 ? newSize : 3;
    }

    @Deprecated
    public void setGarbageSize(int newSize) {
        size = newSize >= 3 ? newSize : 3;
    }

    public void setColor(int newColor) {
        color = newColor;
    }

    @Deprecated
    public void setRainColor(int newColor) {
        color = newColor;
    }
}
