/*
 * Shows each animated value of the optimization scan as a percent label on the activity.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_optimization.OptimizationMainActivity;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final OptimizationMainActivity activity;

    public ProgressAnimatorListener(OptimizationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is used as is, so the animator's range decides the numbers shown, e.g. 42
        // shows "42%".
        OptimizationMainActivity.getScanPercentText(activity).setText(animation.getAnimatedValue().toString() + "%");
    }
}
