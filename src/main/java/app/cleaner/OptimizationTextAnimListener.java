/*
 * Turns an integer animator's value into a cycling loading caption on the optimization scene,
 * showing one entry of the activity's loading-dots array per frame.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_optimization.OptimizationScenesActivity;

public class OptimizationTextAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final OptimizationScenesActivity activity;

    public OptimizationTextAnimListener(OptimizationScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator it) {
        int index = ((Integer) it.getAnimatedValue()).intValue();
        // The modulo wraps any animated value into range; with three entries, value 4 shows entry
        // 1.
        OptimizationScenesActivity.getLoadingText(activity).setText(OptimizationScenesActivity.getLoadingDots(activity)[index % OptimizationScenesActivity.getLoadingDots(activity).length]);
    }
}
