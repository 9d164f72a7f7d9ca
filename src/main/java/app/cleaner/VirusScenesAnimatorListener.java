/*
 * Ends the scanning scene of VirusMainScenesActivity when an attached animation finishes, but only
 * for open type 3. It swaps the in-progress layout for the result layout, stops the scan and
 * offset animators, reports completion, and half a second later runs VirusScenesHideRunnable.
 * Start, cancel and repeat events are ignored.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.daldedex.cleaner.biz_virus.VirusMainScenesActivity;

public class VirusScenesAnimatorListener implements Animator.AnimatorListener {
    public final VirusMainScenesActivity activity;

    public VirusScenesAnimatorListener(VirusMainScenesActivity activity) { this.activity = activity; }

    @Override
    public void onAnimationStart(Animator animator) { }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (VirusMainScenesActivity.getOpenType(activity) == 3) {
            VirusMainScenesActivity.getVirusRiskResultLayout(activity).setVisibility(View.VISIBLE);
            VirusMainScenesActivity.getVirusRiskIngLayout(activity).setVisibility(View.INVISIBLE);
            VirusMainScenesActivity.getScanAnimator(activity).cancel();
            VirusMainScenesActivity.getScanAnimator(activity).removeAllUpdateListeners();

            // The offset animator may be absent; when present it is cancelled before its listeners
            // and the three activity fields are cleared, so no further update reaches the dropped
            // listeners.
            ValueAnimator offsetAnim = activity.offsetAnimator;
            if (offsetAnim != null) {
                offsetAnim.cancel();
                activity.offsetAnimator.removeAllUpdateListeners();
                activity.offsetListener = null;
                activity.offsetUpdateListener = null;
                activity.offsetAnimator = null;
            }
            ScanResultNotifier.notifyFinished();
            if (VirusMainScenesActivity.getHandler(activity) != null) {
                VirusMainScenesActivity.getHandler(activity)
                        .postDelayed(new VirusScenesHideRunnable(this), 500L);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) { }

    @Override
    public void onAnimationRepeat(Animator animator) { }
}
