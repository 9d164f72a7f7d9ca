/*
 * Animates a loading label by mapping each integer frame from a ValueAnimator to one of the
 * activity's loading-dot strings, cycling through them.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_optimization.OptimizationMainActivity;

public class OptimizationTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final OptimizationMainActivity activity;

    public OptimizationTextUpdater(OptimizationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values. Taking the frame modulo the array length wraps
        // the index, so with 4 entries frame 6 shows entry 2.
        int frame = (Integer) animation.getAnimatedValue();
        OptimizationMainActivity.getLoadingText(this.activity).setText(OptimizationMainActivity.getLoadingDots(this.activity)[frame % OptimizationMainActivity.getLoadingDots(this.activity).length]);
    }
}
