/*
 * Waits for an animation to end and then sends the optimization scene activity to its result page,
 * but only when the activity reports that its scan has finished; otherwise the end event is
 * ignored.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daldedex.cleaner.biz_optimization.OptimizationScenesActivity;

public class OptimizationAnimEndListener extends AnimatorListenerAdapter {
    public final OptimizationScenesActivity activity;

    public OptimizationAnimEndListener(OptimizationScenesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (OptimizationScenesActivity.isScanFinished(activity)) {
            OptimizationScenesActivity.callLaunchResult(activity);
        }
    }
}
