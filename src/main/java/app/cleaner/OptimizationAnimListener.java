/*
 * Animator listener that, when its animation ends, swaps the optimization screen from the scan
 * list to the optimized list. It then either stops the scan animation or shows the stored app
 * list.
 */
package app.cleaner;

import android.animation.Animator;
import android.view.View;

import com.daldedex.cleaner.biz_optimization.OptimizationMainActivity;

public class OptimizationAnimListener implements Animator.AnimatorListener {
    public final OptimizationMainActivity activity;

    public OptimizationAnimListener(OptimizationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        OptimizationMainActivity.getScanPercentText(activity).setVisibility(View.GONE);
        OptimizationMainActivity.getOptimizedAppList(activity).setVisibility(View.VISIBLE);
        OptimizationMainActivity.getScanAppList(activity).setVisibility(View.GONE);
        // A null or empty app list stops the scan animation; otherwise the same stored list is
        // passed on to be shown.
        if (OptimizationMainActivity.getAppList(activity) == null || OptimizationMainActivity.getAppList(activity).size() <= 0) {
            OptimizationMainActivity.invokeStopScanAnimation(activity);
            return;
        }
        OptimizationMainActivity.invokeShowAppList(activity, OptimizationMainActivity.getAppList(activity));
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
