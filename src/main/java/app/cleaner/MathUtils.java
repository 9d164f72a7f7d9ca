package app.cleaner;

import java.util.Random;

/**
 * Random picks and interpolation. The random helpers take the upper bound first and include both
 * bounds; an empty range (max below min) gives max.
 */
public final class MathUtils {
    public static final Random RANDOM = new Random();

    public static int randomInt(int max, int min) {
        if (max < min) {
            return max;
        }
        // e.g. randomInt(5, 2) gives 2..5, because nextInt(4) yields 0..3. max - min must stay
        // below Integer.MAX_VALUE.
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static int randomInRange(int max, int min) {
        return randomInt(max, min);
    }

    /**
     * The upper bound is left out, so random(list.size(), 0) is a valid index of a non-empty
     * list.
     */
    public static int random(int max, int min) {
        // random(3, 0) gives 0..2. random(0, 0) gives -1 through the max-below-min rule.
        return randomInt(max - 1, min);
    }

    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }
}
