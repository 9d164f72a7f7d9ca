package app.cleaner;

import android.animation.TypeEvaluator;

public class LongEvaluator implements TypeEvaluator<Long> {

    /**
     * Return the value of an animation of a long type given the time fraction, start value and end value.
     */
    @Override
    public Long evaluate(float fraction, Long startValue, Long endValue) {
        // Unboxing throws NullPointerException if startValue or endValue is null.
        long startInt = startValue;
        // Linear interpolation with the float product truncated toward zero: start 100, end 200,
        // fraction 0.25 gives 125. A fraction outside 0..1 extrapolates past the ends.
        return (long) (startInt + fraction * (endValue - startInt));
    }
}
